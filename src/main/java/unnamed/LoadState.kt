package unnamed

/**
 * Empty and the singletons Loading and Idle carry no data; Error carries a message.
 */
sealed class LoadState {
    object Empty : LoadState()
    class Error(val message: String) : LoadState()
    object Loading : LoadState()
    object Idle : LoadState()
}
