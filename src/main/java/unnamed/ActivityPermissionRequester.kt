/*
 * Wraps one runtime permission request around an activity-result launcher. The base delegate
 * receives the owner, the contract (by default the platform RequestPermission contract) and the
 * Boolean callback. createResultLauncher then pairs the stored permission string with the launcher
 * the base class holds. Calling launch on that pair asks for the permission, and the grant result
 * reaches the callback.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

import ru.syrivel.lk.common.activity.results.ActivityResultDelegate

class ActivityPermissionRequester(
    owner: ActivityResultCaller,
    val permission: String,
    launcher: ActivityResultCallback<Boolean>,
    contract: ActivityResultContract<String, Boolean> = ActivityResultContracts.RequestPermission(),
) : ActivityResultDelegate<ActivityPermissionRequester.PermissionRequest, String, Boolean>(
    owner,
    contract,
    launcher
) {

    /**
     * The launcher here is the inherited property, cast unchecked to a String launcher, so every
     * PermissionRequest asks only for the permission fixed at construction.
     */
    override fun createResultLauncher(): PermissionRequest {
        return PermissionRequest(
            permission = permission,
            launcher = launcher as ActivityResultLauncher<String>
        )
    }

    class PermissionRequest(
        val permission: String,
        val launcher: ActivityResultLauncher<String>
    ) {
        fun launch() {
            launcher.launch(permission)
        }
    }
}
