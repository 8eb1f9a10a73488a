/*
 * Wraps a view so that running this Runnable calls fitHeightToParent on that view.
 */
package unnamed

import android.view.View

class ViewRunner(private val view: View) : Runnable {
    override fun run() {
        view.fitHeightToParent()
    }
}
