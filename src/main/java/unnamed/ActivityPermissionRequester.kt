package unnamed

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
            launcher = launcher as XBLGwgciN2WzP4DaTBBKN<String>
        )
    }

    class PermissionRequest(
        val permission: String,
        val launcher: XBLGwgciN2WzP4DaTBBKN<String>
    ) {
        fun launch() {
            launcher.iWxGtQnFK3Ejj4XQu0(permission)
        }
    }
}
