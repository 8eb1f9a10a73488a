package unnamed

/**
 * Loaded may hold null, while every message-bearing state requires non-null text.
 */
sealed class UiState {
    class Loaded(val value: String?) : UiState()
    object Hidden : UiState()
    object Dismissed : UiState()
    class ErrorMessage(val message: String) : UiState()
    class Warning(val message: String) : UiState()
    class Alert(val message: String) : UiState()
}
