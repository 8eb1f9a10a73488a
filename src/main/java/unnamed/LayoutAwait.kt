package unnamed

import android.widget.TextView
import androidx.core.view.doOnLayout

/**
 * Runs the action once the text view has a layout (at once if it is already laid out).
 */
fun TextView.awaitLayoutTextView(action: Runnable) = doOnLayout { action.run() }
