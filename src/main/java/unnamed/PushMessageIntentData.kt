/*
 * Pairs a notification id with a PendingIntent as one value.
 */
package unnamed

import android.app.PendingIntent

data class PushMessageIntentData(
    val notificationId: Int,
    val pendingIntent: PendingIntent)
