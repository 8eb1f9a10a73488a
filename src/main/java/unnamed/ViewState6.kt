/*
 * Screen state: idle, a timed state carrying milliseconds, or a failure message.
 */
package unnamed

sealed class ViewState6 {
    class Timed(val millis: Long) : ViewState6()
    object Idle : ViewState6()
    class Failure(val error: String) : ViewState6()
}
