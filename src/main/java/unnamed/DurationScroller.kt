package unnamed

import android.content.Context
import android.widget.Scroller

/**
 * Scroller with no interpolator and flywheel off, whose scrolls all last the same time.
 */
class DurationScroller(context: Context) : Scroller(context, null, false) {

    var scrollDuration = 350

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    /**
     * The duration passed in is ignored, so every scroll lasts `scrollDuration` ms (350 by default).
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
