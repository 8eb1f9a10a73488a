package unnamed

import androidx.activity.result.ActivityResultLauncher

import ru.syrivel.lk.common.activity.results.ActivityResultDelegate

class ActivityPermissionRequester(
    owner: ResultTransformer2,
    val permission: String,
    launcher: BooleanResultCallback,
    contract: ActivityContract = PermissionContract(),
) : ActivityResultDelegate<ActivityPermissionRequester.PermissionRequest>(
    owner,
    contract,
    launcher
) {

    /**
     * Casts the generic launcher to a String-typed one, because the permission name is the only
     * input PermissionRequest ever passes to it.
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
            launcher.iWxGtQnFK3Ejj4XQu0(permission)
        }
    }
}
