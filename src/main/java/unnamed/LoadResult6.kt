/*
 * Load outcome: a Long value on success, a message on failure.
 */
package unnamed

sealed class LoadResult6 {
    class Success(val value: Long) : LoadResult6()
    class Failure(val message: String) : LoadResult6()
}
