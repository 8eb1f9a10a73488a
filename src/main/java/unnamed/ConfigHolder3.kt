/*
 * Bundles a context, a preferences name, a storage holder and a notification manager into one
 * value.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class ConfigHolder3(
    val context: Context,
    val prefsName: String,
    val storage: ContextHolder,
    val config: NotificationManagerCompat
)
