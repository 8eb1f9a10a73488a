/*
 * View contract exposing a selection stream and a header Completable, and accepting notification
 * items.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import unnamed.NotificationList.NotificationItem

interface ItemsView {
    val selection: Observable<List<NotificationItem>>
    val header: Completable

    fun setItems(items: List<NotificationItem>)
}
