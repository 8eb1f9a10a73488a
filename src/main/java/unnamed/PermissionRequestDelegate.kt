/*
 * Requests a fixed set of permissions through the Activity Result API with the
 * RequestMultiplePermissions contract. The given callback receives the result as a map from each
 * permission to whether it was granted. The createResultLauncher method pairs the permission array
 * with the base class's launcher, so a LauncherState can start the request with no arguments.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import ru.syrivel.lk.common.activity.results.ActivityResultDelegate

class PermissionRequestDelegate(
    owner: ActivityResultCaller,
    val permissions: Array<String>,
    resultCallback: ActivityResultCallback<Map<String, Boolean>>
) : ActivityResultDelegate<
        PermissionRequestDelegate.LauncherState,
        Array<String>,
        Map<String, Boolean>
        >(
    owner,
    ActivityResultContracts.RequestMultiplePermissions(),
    resultCallback
) {

    override fun createResultLauncher(): PermissionRequestDelegate.LauncherState {
        return PermissionRequestDelegate.LauncherState(permissions, launcher)
    }

    class LauncherState(
        internal val launcherPermission: Array<String>,
        internal val internalLauncher: ActivityResultLauncher<Array<String>>
    ) {
        /**
         * Launches with the array given at construction; the result arrives at the callback, not
         * as a return value here.
         */
        fun launch() = internalLauncher.launch(launcherPermission)
    }
}
