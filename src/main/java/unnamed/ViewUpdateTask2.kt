/*
 * Runnable that fits the given view's height to its parent when it runs.
 */
package unnamed

import android.view.View

class ViewUpdateTask2(private val view: View) : Runnable {
    override fun run() {
        view.fitHeightToParent()
    }
}
