package unnamed

/**
 * Load states; only Failure carries data, the thrown error.
 */
sealed class LoadState2 {
    object Loading : LoadState2()
    object Idle : LoadState2()
    object Empty : LoadState2()
    class Failure(val error: Throwable): LoadState2()
}
