/*
 * Closed set of UI states; only Error carries data, a message.
 */
package unnamed

sealed class UiState3 {
  object Loading : UiState3()
  class Error(val message: String) : UiState3()
  object Empty : UiState3()
}
