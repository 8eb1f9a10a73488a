/*
 * Result with two cases: a Success carrying a String, or the singleton Empty.
 */
package unnamed

sealed class Outcome2 {
    class Success(val value: String) : Outcome2()
    object Empty : Outcome2()
}
