package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.doOnLayout

/**
 * Runs the action once the text view has a layout (at once if it is already laid out).
 */
fun TextView.awaitLayoutTextView(action: Runnable) = doOnLayout { action.run() }

/**
 * Posts the action once the view has been laid out, so sizes read in it are measured.
 */
fun View.postOnLayout(action: Runnable) = doOnLayout { post(action) }
