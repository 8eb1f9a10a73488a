package unnamed

import android.view.View
import androidx.annotation.StringRes

/** Static view helpers for callers that name them as ViewExtensions.x(view, ..). */
object ViewExtensions {
    @JvmStatic
    fun getString(view: View, @StringRes id: Int): String = view.context.getString(id)
}
