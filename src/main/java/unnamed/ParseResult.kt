/*
 * Two-case parse result: the Absent singleton, or Present carrying text that may itself be null.
 */
package unnamed

sealed class ParseResult {
    object Absent : ParseResult()

    class Present(val text: String?) : ParseResult()
}
