package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import unnamed.NotificationList.NotificationItem

class NotificationsRepository : ItemsView {

    private val notifications = StateHolder<List<NotificationItem>>(emptyList())

    /**
     * Each read wraps the same relay in a new read-only Observable.
     */
    override val selection: Observable<List<NotificationItem>>
        get() = notifications.hide()

    override fun setItems(notifications: List<NotificationItem>) {
        this.notifications.relay.accept(notifications)
    }

    /**
     * The list is emptied only when the returned Completable runs.
     */
    override val header: Completable get() = Completable.fromAction { notifications.relay.accept(emptyList()) }
}
