/*
 * UI states: loaded with nullable text, hidden, dismissed, or an error, warning or alert carrying
 * a message.
 */
package unnamed

sealed class UiState5 {
    class Loaded(val value: String?) : UiState5()
    object Hidden : UiState5()
    object Dismissed : UiState5()
    class ErrorMessage(val message: String) : UiState5()
    class Warning(val message: String) : UiState5()
    class Alert(val message: String) : UiState5()
}
