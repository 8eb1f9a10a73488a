/*
 * Closed set of load states, from idle and loading to success or failure.
 */
package unnamed

sealed class LoadResult {
    object Idle : LoadResult()
    object Loading : LoadResult()
    object Success : LoadResult()
    class Failure(val message: String?, val cause: Throwable?) : LoadResult()
}
