/*
 * Navigation is either Idle or an error whose cause and message may both be null.
 */
package unnamed

sealed class NavigationState {
    object Idle : NavigationState()

    class ErrorState(
        val cause: Throwable? = null,
        val message: String? = null
    ) : NavigationState()
}
