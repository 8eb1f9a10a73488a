/*
 * Runs fitHeightToParent on the stored view each time it is executed as a Runnable.
 */
package unnamed

import android.view.View

class ViewRunnable(val view: View) : Runnable {
    override fun run() {
        fitHeightToParent(view)
    }
}
