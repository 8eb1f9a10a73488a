/*
 * When run, fits the held view's height to its parent.
 */
package unnamed

import android.view.View

internal class ViewPostRunnable(private val view: View) : Runnable {
    override fun run() {
        view.fitHeightToParent()
    }
}
