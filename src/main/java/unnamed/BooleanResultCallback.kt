/*
 * Routes a Boolean activity result to a callback: true runs onTrueCallback, and false runs
 * onFalseCallback when it is set.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import renrerel.kotlin.common.DO_NOTHING

class BooleanResultCallback(
    val onFalseCallback: (() -> Unit)?,
    val onTrueCallback: () -> Unit
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean?) {
        when (result) {
            true -> onTrueCallback()
            // A null onFalseCallback makes false a no-op.
            false -> onFalseCallback?.invoke()
            // No result: nothing to run
            null -> DO_NOTHING
        }
    }
}
