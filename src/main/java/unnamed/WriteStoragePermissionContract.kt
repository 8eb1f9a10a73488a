package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for the storage write permission only where it is still needed: from API 29 on, files are
 * saved without it, so the result is true straight away.
 */
class WriteStoragePermissionContract : ActivityResultContract<String, Boolean>() {

    val permissionContract = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent =
        permissionContract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) SynchronousResult(true)
        else permissionContract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        permissionContract.parseResult(resultCode, intent)
}
