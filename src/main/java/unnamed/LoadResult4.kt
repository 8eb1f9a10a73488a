/*
 * Closed set of load outcomes: loading, empty, or failure with optional details.
 */
package unnamed

sealed class LoadResult4 {
    object Loading : LoadResult4()
    object Empty : LoadResult4()
    class Failure(val message: String?, val throwable: Throwable?) : LoadResult4()
}
