package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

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

    /** Closes the soft keyboard that [view] has open. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Focuses [view] and opens the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }

    /** Runs [action] on a tap of [view] (the name the onboarding pager calls). */
    @JvmStatic
    fun setOnClickAction(view: View, action: () -> Unit) = setClickAction(view, action)

    /** Shows [view] when [visible], otherwise hides it (gone). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = if (visible) view.visible() else view.gone()
}
