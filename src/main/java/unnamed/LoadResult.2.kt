/*
 * Models a load outcome: a Long value on success, or a failure message.
 */
package unnamed

sealed class LoadResult {
    class Success(val value: Long) : LoadResult()
    class Failure(val message: String) : LoadResult()
}
