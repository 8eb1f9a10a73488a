/*
 * Declares notification operations that are each keyed by a Long id and return RxJava types, with
 * a message mapper exposed alongside.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.operators.single.SingleDelayWithCompletable
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface NotificationsApi {

    val messageMapper: ChatMessageAuthorMaps

    /**
     * Several methods return concrete RxJava internal operator classes instead of Completable or
     * Single, so implementations must build exactly those classes.
     */
    fun deleteNotification(id: Long): SingleFlatMapCompletable<*>

    fun getNotificationSummary(id: Long): Observable<*>

    /**
     * Saves zero or more messages of the chat; with none, an empty list is saved.
     */
    fun getNotificationsPage(id: Long, vararg params: MessageData): Completable

    fun getNotificationDetails(id: Long): Completable

    fun markAsRead(id: Long): Completable

    /**
     * readTime is nullable, so callers may omit the read time.
     */
    fun markAsReadAt(id: Long, readTime: Long?): SingleFlatMapCompletable<*>

    fun postponeNotification(id: Long): SingleDelayWithCompletable<*>

    fun cancelNotification(id: Long): SingleFlatMapCompletable<*>

    fun sendNotificationError(id: Long, error: ChatMessageText.Simple): SingleFlatMapCompletable<*>

}
