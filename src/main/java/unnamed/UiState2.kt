/*
 * Closed UI state: two singleton states, Loading and Idle, plus Error, which carries a message.
 */
package unnamed

sealed class UiState2 {
    object Loading : UiState2()
    object Idle : UiState2()
    class Error(val message: String) : UiState2()
}
