/*
 * Runnable that calls setMatchParent on the target view when run.
 */
package unnamed

import android.view.View
import unnamed.ViewUtils2.setMatchParent

class MatchParentRunnable(rootView: View, private val target: View) : Runnable {
    override fun run() {
        target.setMatchParent()
    }
}
