package unnamed

import android.view.View

/**
 * Gives the view the theme's touch ripple (selectableItemBackground) as its foreground.
 */
class RippleAction(private val view: View) : Runnable {
    override fun run() {
        val attrs = view.context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
        view.foreground = attrs.getDrawable(0)
        attrs.recycle()
    }
}

fun View.addRipple(action: RippleAction) = action.run()
