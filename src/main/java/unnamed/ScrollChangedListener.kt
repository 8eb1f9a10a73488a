package unnamed

import android.view.View
import android.view.ViewTreeObserver

/**
 * Scroll listener of the history-loading progress row ([LoadingProgressCell] adds it to the row's tree observer,
 * which becomes the window's once the row is attached). The window keeps it after the row leaves, and
 * onViewRecycled then only reaches the detached row's own observer, so on the next scroll it removes itself from
 * the window's observer and clears the cell's reference to it.
 */
class ScrollChangedListener(
    private val itemView: View,
    private val cell: LoadingProgressCell
) : ViewTreeObserver.OnScrollChangedListener {

    private var windowObserver: ViewTreeObserver? = null

    override fun onScrollChanged() {
        if (itemView.isAttachedToWindow) {
            windowObserver = itemView.viewTreeObserver
            return
        }
        windowObserver?.takeIf { it.isAlive }?.removeOnScrollChangedListener(this)
        windowObserver = null
        if (cell.listener === this) cell.listener = null
    }
}
