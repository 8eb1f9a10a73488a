package unnamed

/**
 * Keeps the latest result of the post-COVID test between screens.
 */
interface PostcovidGateway {

    fun add(result: PostcovidResult)

    fun clear()

    /**
     * The stored result, or null when none is kept.
     */
    fun poll(): PostcovidResult?
}
