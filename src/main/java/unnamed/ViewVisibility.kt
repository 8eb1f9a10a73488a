package unnamed

import android.view.View

/** Shows or hides (gone) a view and sets its click action, for Java callers. */
object ViewVisibility {
    @JvmStatic
    fun show(view: View) = view.visible()

    @JvmStatic
    fun hide(view: View) = view.gone()

    /** Runs [action] on a tap of [view]. */
    @JvmStatic
    fun setClickAction(view: View, action: () -> Unit) = with(ViewUtils2) { view.setOnClick(action) }

    /** Runs [action] on a tap of [view] (the name the Java screens call). */
    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) = setClickAction(view, action)
}
