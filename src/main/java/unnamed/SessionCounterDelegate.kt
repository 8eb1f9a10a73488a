package unnamed

/**
 * Делегат [CounterSource], предоставляющий методы подсчёта на основании данных [CellViewState]
 */
internal class SessionCounterDelegate(private val delegate: CellViewState) : CounterSource {

    override fun getHasCounts() = delegate.hasCounts()

    override fun refreshCounts() = delegate.setHasCounts(true)

    /**
     * Resets every counter to zero and clears both the session id and the has-counts flag.
     */
    override fun clearCounts() = with(delegate) {
        setHasCounts(false)
        setBadgeCount(0)
        setHistoryCount(0)
        setNotificationCount(0)
        setListCount(0)
        setTotalCount(0)
        setAppointmentCount(0)
        setSessionCount(0)
        setScheduledCount(0)
        setSessionId("")
    }

    override fun getBadgeCount() = delegate.getBadgeCount()

    /**
     * Increments the stored badge count and returns the new value, so 4 becomes 5. The other
     * incrementing getters do the same on their own counter.
     */
    override fun getTabIndex(): Int {
        val count = delegate.getBadgeCount() + 1
        delegate.setBadgeCount(count)
        return count
    }

    override fun getHistoryCount() = delegate.getHistoryCount()

    override fun getClosedCount(): Int {
        val count = delegate.getHistoryCount() + 1
        delegate.setHistoryCount(count)
        return count
    }

    override fun getUnreadCount(): Int {
        val count = delegate.getNotificationCount() + 1
        delegate.setNotificationCount(count)
        return count
    }

    override fun getNotificationCount() = delegate.getNotificationCount()

    override fun getOpenCount() = delegate.getSessionCount()

    override fun getDraftCount(): Int {
        val count = delegate.getListCount() + 1
        delegate.setListCount(count)
        return count
    }

    override fun getListCount() = delegate.getListCount()

    override fun getPendingCount(): Int {
        val count = delegate.getAppointmentCount() + 1
        delegate.setAppointmentCount(count)
        return count
    }

    override fun getAppointmentCount() = delegate.getAppointmentCount()

    override fun getTotalCount() = delegate.getTotalCount()

    /**
     * Increments the total count, not the scheduled count.
     */
    override fun getScheduledCount(): Int {
        val count = delegate.getTotalCount() + 1
        delegate.setTotalCount(count)
        return count
    }

    /**
     * If the id matches the stored one, the scheduled and session counts each grow by one. A new
     * id replaces the stored one, scheduled restarts at 1, and the session count stays unchanged.
     */
    override fun registerSession(sessionId: String) = when (delegate.getSessionId()) {
        sessionId -> {
            val count = delegate.getScheduledCount() + 1
            delegate.setScheduledCount(count)
            delegate.setSessionCount(delegate.getSessionCount() + 1)
            count
        }
        else -> {
            delegate.setSessionId(sessionId)
            delegate.setScheduledCount(1)
            1
        }
    }
}
