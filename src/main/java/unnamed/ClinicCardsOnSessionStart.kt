/*
 * Registers one notification channel, with the push channel id string as its id and the app name
 * as its label, at default importance.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import ru.avapeter.selfservice.R

/**
 * Creates the app's notification channels (ScandinaviaApp calls createChannels in onCreate).
 */
class ClinicCardsOnSessionStart(private val context: Context) {

    fun createChannels() {
        // Notification channels exist only from Android O; earlier versions skip this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(
                context.getString(R.string.push_channel_default_id),
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }
}
