/*
 * Backs CounterSource with the mutable fields of a CellViewState. Plain getters only read a field,
 * but tabIndex, closedCount, unreadCount, draftCount, pendingCount and scheduledCount add one to
 * their field and return the new value, so every read of them changes state. messageCount,
 * fileCount and the two getAndIncrement methods forward to those incrementing getters.
 */
package unnamed

/**
 * Делегат [CounterSource], предоставляющий методы подсчёта на основании данных [CellViewState]
 */
internal class SessionCounterDelegate(private val delegate: CellViewState) : CounterSource {

    override fun hasCounts() = delegate.registeredViaApp

    override fun refreshCounts() {
        delegate.registeredViaApp = true
    }

    /**
     * Clears the registration flag, sets every counter to zero and sets the session id to an empty
     * string.
     */
    override fun clearCounts() = with(delegate) {
        registeredViaApp = false
        telemedMessagesSent = 0
        telemedMessagesReceived = 0
        telemedFilesSent = 0
        telemedFilesReceived = 0
        appointmentsBooked = 0
        appointmentsCancelled = 0
        telemedConsultationsResumed = 0
        telemedResumed = 0
        telemedSessionId = ""
    }

    override val badgeCount get() = delegate.telemedMessagesSent

    /**
     * With 3 messages sent stored, a read returns 4 and stores 4, and badgeCount then reads 4 too.
     */
    override val tabIndex: Int
        get() {
            val count = delegate.telemedMessagesSent + 1
            delegate.telemedMessagesSent = count
            return count
        }

    override val historyCount get() = delegate.telemedMessagesReceived

    override val closedCount: Int
        get() {
            val count = delegate.telemedMessagesReceived + 1
            delegate.telemedMessagesReceived = count
            return count
        }

    override val unreadCount: Int
        get() {
            val count = delegate.telemedFilesSent + 1
            delegate.telemedFilesSent = count
            return count
        }

    override val notificationCount get() = delegate.telemedFilesSent

    override val openCount get() = delegate.telemedConsultationsResumed

    override val draftCount: Int
        get() {
            val count = delegate.telemedFilesReceived + 1
            delegate.telemedFilesReceived = count
            return count
        }

    override val listCount get() = delegate.telemedFilesReceived

    override val pendingCount: Int
        get() {
            val count = delegate.appointmentsCancelled + 1
            delegate.appointmentsCancelled = count
            return count
        }

    override val appointmentCount get() = delegate.appointmentsCancelled

    override val totalCount get() = delegate.appointmentsBooked

    override val scheduledCount: Int
        get() {
            val count = delegate.appointmentsBooked + 1
            delegate.appointmentsBooked = count
            return count
        }

    /**
     * A tag equal to the stored session id adds one to telemedResumed and to
     * telemedConsultationsResumed and returns the new resume count. A different tag replaces the
     * id and restarts the resume count at 1 without changing the consultation total.
     */
    override fun countFor(tag: String) = when (delegate.telemedSessionId) {
        tag -> {
            val count = delegate.telemedResumed + 1
            delegate.telemedResumed = count
            delegate.telemedConsultationsResumed = delegate.telemedConsultationsResumed + 1
            count
        }
        else -> {
            delegate.telemedSessionId = tag
            delegate.telemedResumed = 1
            1
        }
    }

    /**
     * Each read adds one to telemedMessagesReceived through closedCount.
     */
    override val messageCount get() = closedCount

    override val fileCount get() = draftCount

    /**
     * Returns the value after the increment, so 5 when 4 was stored.
     */
    override fun getAndIncrementMessagesSent() = tabIndex

    override fun getAndIncrementFilesSent() = unreadCount
}
