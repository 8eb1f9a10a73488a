/*
 * Screen state: loading, idle, or an error carrying a code and a message.
 */
package unnamed

sealed class ScreenState7 {
    object LoadingState : ScreenState7()

    object IdleState : ScreenState7()

    class ErrorState(val code: Int, val errorMessage: String) : ScreenState7()
}
