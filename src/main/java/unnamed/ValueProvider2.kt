package unnamed

/**
 * Supplies a BufferedPublisher each time provide is called.
 */
interface ValueProvider2 {

    fun provide(): BufferedPublisher
}
