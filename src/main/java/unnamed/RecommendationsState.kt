package unnamed

/**
 * The selected record's unviewed tests and recommendations counts, shown as the More screen's badges.
 */
data class RecommendationsState(val tests: Int, val recommendations: Int)
