package unnamed

interface CounterSource {

    /** Telemed chat messages received so far, this one counted. */
    val messageCount: Int

    /** Telemed chat files received so far, this one counted. */
    val fileCount: Int

    fun getAndIncrementMessagesSent(): Int

    fun getAndIncrementFilesSent(): Int

    val badgeCount: Int

    val notificationCount: Int

    val appointmentCount: Int

    val totalCount: Int

    val unreadCount: Int

    val draftCount: Int

    val pendingCount: Int

    val scheduledCount: Int

    val historyCount: Int

    val openCount: Int

    val closedCount: Int

    val listCount: Int

    val tabIndex: Int

    fun countFor(tag: String): Int

    fun refreshCounts()

    fun clearCounts()

    fun hasCounts(): Boolean
}
