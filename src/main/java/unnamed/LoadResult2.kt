/*
 * Load outcome: Error keeps its message; Empty takes one but stores nothing.
 */
package unnamed

sealed class LoadResult2 {
    class Error(val message: String) : LoadResult2()
    class Empty(message: String) : LoadResult2()
}
