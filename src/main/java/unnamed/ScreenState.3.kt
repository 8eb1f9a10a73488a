/*
 * Screen states, including an error with optional message and an email change carrying the new
 * address.
 */
package unnamed

sealed class ScreenState {
    object Loading : ScreenState()
    object Idle : ScreenState()
    class Error(val message: String?) : ScreenState()
    object Empty : ScreenState()
    object Content : ScreenState()
    class EmailChanged(val newEmail: String) : ScreenState()
}
