package unnamed

import android.view.View
import unnamed.ViewUtils2.setVisibleOrGone

/** Shows the view when [visible] holds, otherwise hides it without keeping its space. */
fun View.setVisibleIf(visible: Boolean) = setVisibleOrGone(visible)
