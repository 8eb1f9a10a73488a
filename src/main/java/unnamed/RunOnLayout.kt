package unnamed

import android.view.View
import androidx.core.view.doOnLayout

/**
 * Runs the action once the view is laid out (at once when it already is).
 */
fun View.runOnLayout(action: Runnable) = doOnLayout { action.run() }
