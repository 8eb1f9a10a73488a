/*
 * Closed set of screen states: loading, empty, or an error with a message.
 */
package unnamed

sealed class ScreenState {

   object Loading : ScreenState()

   object Empty : ScreenState()

   class ErrorState(val message: String) : ScreenState()
}
