package unnamed

/**
 * Only two states: Empty with no data, Error with a message.
 */
sealed class LoadState {
    object Empty : LoadState()
    class Error(val message: String) : LoadState()
}
