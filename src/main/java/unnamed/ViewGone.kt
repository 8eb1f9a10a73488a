package unnamed

import android.view.View

/** Hides the view and frees its space (ViewUtils2.setGone). */
fun View.gone() = with(ViewUtils2) { setGone() }
