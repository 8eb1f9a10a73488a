/*
 * Asks for a permission only when notifications are off, and answers true at once when they are
 * on. The launcher calls getSynchronousResult first, and only a null there leads to createIntent
 * and parseResult. Both of those pass the work to the wrapped RequestPermission contract and fail
 * their check below API 33.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat

class RequestPermissionContract : ActivityResultContract<String, Boolean>() {

    val permissionContract = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            "This method shouldn't be called on API < 33"
        }
        return permissionContract.createIntent(context, input)
    }

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? {
        return when {
            // When notifications are enabled, the result is true on any API level and no dialog is
            // shown.
            NotificationManagerCompat.from(context).areNotificationsEnabled() -> {
                SynchronousResult(true)
            }
            // Null lets the system permission dialog run.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                null
            }
            else -> {
                // Below API 33 nothing is launched, so disabled notifications give false at once.
                SynchronousResult(false)
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            "This method shouldn't be called on API < 33"
        }
        return permissionContract.parseResult(resultCode, intent)
    }
}
