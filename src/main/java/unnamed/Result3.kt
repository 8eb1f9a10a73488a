/*
 * Two outcomes: a failure carrying an optional message, or an empty result.
 */
package unnamed

sealed class Result3 {
    class Failure(val message: String?) : Result3()
    object Empty : Result3()
}
