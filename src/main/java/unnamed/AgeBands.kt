package unnamed

/**
 * The personal recommendation's age bands (RecommendationProfileMapper), inclusive; they follow AgeGroups' ages: the young
 * adults, the middle-aged split at 40, and the seniors.
 */
enum class AgeBands(@JvmField val min: Int, @JvmField val max: Int) {
    YOUNG(18, 35),
    MIDDLE(36, 40),
    UPPER_MIDDLE(41, 45),
    GROWN(46, 100)
}
