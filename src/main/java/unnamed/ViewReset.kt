package unnamed

import android.view.View

/**
 * Stops the view's running animation and shows it again at full opacity (nothing in the code says
 * more about this step; kept to its plainest form).
 */
fun View.resetView() {
    animate().cancel()
    alpha = 1f
    visibility = View.VISIBLE
}
