package unnamed

import io.reactivex.internal.operators.single.SingleDelayWithCompletable
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

/**
 * Mutating calls return Rx single types whose emitted value type is left unspecified.
 */
interface NotificationsApi {

    fun deleteNotification(id: Long): SingleDelayWithCompletable<*>

    fun getNotificationSummary(id: Long): NotificationsResponse

    /**
     * Accepts zero or more filters; with none, only the id is passed.
     */
    fun getNotificationsPage(id: Long, vararg params: NotificationFilter): NotificationsResponse

    fun getNotificationDetails(id: Long): NotificationDetails

    fun markAsRead(id: Long): MarkReadResult

    fun markAsReadAt(id: Long, readTime: Long?): SingleFlatMapCompletable<*>

    fun postponeNotification(id: Long): SingleFlatMapCompletable<*>

    fun cancelNotification(id: Long): SingleFlatMapCompletable<*>

    fun sendNotificationError(id: Long, error: NotificationPayload.ErrorData): SingleFlatMapCompletable<*>

}
