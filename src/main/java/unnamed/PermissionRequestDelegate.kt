package unnamed

import ru.syrivel.lk.common.activity.results.ActivityResultDelegate

class PermissionRequestDelegate(
    owner: ResultOwner,
    val permissions: Array<String>,
    resultCallback: ValueConsumer<Map<String, Boolean>>
) : ActivityResultDelegate<
        Array<String>,
        PermissionRequestDelegate.LauncherState
        >(
    owner,
    RequestPermissionsContract(),
    resultCallback
) {

    // Pairs the permissions fixed at construction with the base class's launcher; each call builds
    // a new LauncherState.
    override fun createResultLauncher(): PermissionRequestDelegate.LauncherState {
        return PermissionRequestDelegate.LauncherState(permissions, launcher)
    }

    class LauncherState(
        internal val launcherPermission: Array<String>,
        internal val internalLauncher: ResultLauncher<Array<String>>
    )
}
