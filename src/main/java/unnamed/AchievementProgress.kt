package unnamed


class AchievementProgress {

    @jwmApF5SgRYOLAzhVn5OHSlX("total")
    val total: Long = 0

    @jwmApF5SgRYOLAzhVn5OHSlX("totalDone")
    val totalDone: Long = 0

    /**
     * Stays null, not an empty list, unless a value is assigned; callers must handle null.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("achievementIds")
    val achievementIds: List<Long>? = null
}
