package ru.syrivel.lk.common.activity.results.permissions

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import ru.syrivel.lk.common.activity.results.ActivityResultDelegate
import unnamed.ValueConsumer

/**
 * A request for several runtime permissions at once, registered on [fragment]: `launcher.launch(permissions)` asks for
 * them; [onResult] gets the map of permission to granted.
 */
class MultiplePermissionRequired(
    fragment: ActivityResultCaller,
    val permissions: Array<String>,
    onResult: ValueConsumer<in Map<String, Boolean>>
) : ActivityResultDelegate<MultiplePermissionRequired, Array<String>, Map<String, Boolean>>(
    fragment,
    ActivityResultContracts.RequestMultiplePermissions(),
    ActivityResultCallback { onResult.accept(it) }
) {
    override fun createResultLauncher(): MultiplePermissionRequired = this
}
