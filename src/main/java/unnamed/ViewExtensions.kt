package unnamed

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible

/** Static view helpers for callers that name them as ViewExtensions.x(view, ..). */
object ViewExtensions {
    @JvmStatic
    fun getString(view: View, @StringRes id: Int): String = view.context.getString(id)

    /** Runs [action] on each click of [view]. */
    @JvmStatic
    fun setClickAction(view: View, action: () -> Unit) = view.setOnClickListener { action() }

    /** Shows [view] when [visible], else hides it (GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.isVisible = visible
    }
}
