/*
 * Runnable that calls fitHeightToParent on its view when run, the same as ViewRefreshTask.
 */
package unnamed

import android.view.View

class ViewUpdateTask(val view: View) : Runnable {
    override fun run() {
        fitHeightToParent(view)
    }
}
