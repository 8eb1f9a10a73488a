package unnamed

/**
 * Exposes a ReviewInfo together with a reset hook for implementations.
 */
interface ReviewSource {
    val reviewSource: ReviewInfo

    fun reset()
}
