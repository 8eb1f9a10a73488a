/*
 * Screen states running from idle and loading through errors, success, cancellation and dismissal
 * to an EHR lookup result.
 */
package unnamed

sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    data class ErrorMessage(val error: String, val message: String) : UiState() {
        /**
         * The one-argument form sets message to an empty string.
         */
        constructor(error: String) : this(error, "")
    }

    object Cancelled : UiState()
    data class UnhandledError(val error: Throwable) : UiState()
    data class UnhandledErrorMessage(val message: String) : UiState()
    object Success : UiState()
    object Dismissed : UiState()
    object Pending : UiState()

    data class EhrFound(val token: String) : UiState()
    object NotFound : UiState()
}
