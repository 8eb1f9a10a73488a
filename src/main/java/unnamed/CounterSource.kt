package unnamed

interface CounterSource {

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
