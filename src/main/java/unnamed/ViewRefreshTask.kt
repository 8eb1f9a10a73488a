/*
 * Runnable that applies fitHeightToParent to the held view each time it runs.
 */
package unnamed

import android.view.View

class ViewRefreshTask(val view: View) : Runnable {
    override fun run() {
        fitHeightToParent(view)
    }
}
