package unnamed

import android.view.View

/**
 * Fades the loading cell's view in; LoadingCell posts it on the next animation frame.
 */
class ViewAnimator(private val view: View) : Runnable {

    override fun run() {
        view.alpha = 0f
        view.animate().alpha(1f).start()
    }
}
