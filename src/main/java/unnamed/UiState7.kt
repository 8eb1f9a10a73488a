/*
 * Sealed set of UI states: singleton objects for states with no data, and classes that carry an
 * error, an error text or an EhrState login result.
 */
package unnamed

sealed class UiState7 {

    object Idle : UiState7()

    object Loading : UiState7()

    object Empty : UiState7()

    object Success : UiState7()

    class Failure(val error: Throwable) : UiState7()

    class ErrorText(val errorText: String) : UiState7()

    class ErrorMessage(val errorText: String) : UiState7()

    object Cancelled : UiState7()

    object Dismissed : UiState7()

    class LoginSuccess(val loginResult: EhrState) : UiState7()
}
