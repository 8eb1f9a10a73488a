package unnamed

import android.view.View

/** Shows or hides (gone) a view, for Java callers. */
object ViewVisibility {
    @JvmStatic
    fun show(view: View) = view.visible()

    @JvmStatic
    fun hide(view: View) = view.gone()
}
