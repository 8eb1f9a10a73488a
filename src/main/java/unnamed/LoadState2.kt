package unnamed

/**
 * Load states; Failure carries the thrown error, Progress a sent survey item.
 */
sealed class LoadState2 {
    object Loading : LoadState2()
    object Idle : LoadState2()
    object Empty : LoadState2()
    class Failure(val error: Throwable): LoadState2()
    /** A survey's answers were sent (SwitchConsumer3): the sent item's id and position. */
    class Progress(val code: Long?, val errorMsg: Int?): LoadState2()
}
