/*
 * Closed set of screen states: three stateless objects plus an error with optional message and
 * cause.
 */
package unnamed

sealed class ViewState2 {
    object Idle : ViewState2()
    object Loading : ViewState2()
    object Empty : ViewState2()
    class ErrorState(
        val message: String? = null,
        val cause: Throwable? = null
    ) : ViewState2()
}
