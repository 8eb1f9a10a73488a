package unnamed

class NotificationsRepository : ItemsView {

    private val notifications = StateHolder<List<NotificationItem>>(emptyList())

    /**
     * Each read wraps the same observable in a new LoyaltyFlow.
     */
    override val selection: LoyaltyFlow<List<NotificationItem>>
        get() = LoyaltyFlow(notifications.observable)

    override fun setItems(notifications: List<NotificationItem>) {
        this.notifications.relay.accept(notifications)
    }

    /**
     * The list is emptied only when this lambda runs.
     */
    override fun header(): Conversation = Conversation { notifications.relay.accept(emptyList()) }
}
