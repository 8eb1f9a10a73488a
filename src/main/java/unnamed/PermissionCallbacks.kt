package unnamed

import androidx.activity.result.ActivityResultCallback

/**
 * Result of a runtime permission request: onGranted runs when the permission is granted,
 * otherwise onDenied runs, when there is one.
 */
class PermissionCallbacks(
    private val onDenied: (() -> Unit)?,
    private val onGranted: () -> Unit
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(granted: Boolean?) {
        if (granted == true) onGranted() else onDenied?.invoke()
    }
}
