/*
 * Load outcome, either a success holding a list of ids or a failure.
 */
package unnamed

sealed class LoadResult3 {
    class Success(ids: ArrayList<Long>) : LoadResult3() {
        @JvmField
        val ids: List<Long> = ids
    }

    class Failure(message: String) : LoadResult3()
}
