package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import ru.avapeter.selfservice.R

/**
 * What PushMessagingService needs to show a push: the context of the notification and of its tap
 * intent, the default channel (created by ClinicCardsOnSessionStart) and the notification manager.
 */
class PushRenderer(val context: Context) {
    val intentFactory = ContextHolder(context)
    val defaultChannelId: String = context.getString(R.string.push_channel_default_id)
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
