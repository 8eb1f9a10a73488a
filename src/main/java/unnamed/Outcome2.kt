/*
 * Closed result type holding a string value, an error code with a message, or nothing.
 */
package unnamed

sealed class Outcome2 {
    class Success(val value: String) : Outcome2()
    class Failure(val code: String, val message: String) : Outcome2()
    object Empty : Outcome2()
}
