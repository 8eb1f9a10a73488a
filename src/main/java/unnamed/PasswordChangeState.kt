/*
 * Names the states a password change can be in; only Error (a throwable) and Step1Error (a
 * message) carry data.
 */
package unnamed

sealed class PasswordChangeState {
    object Step1 : PasswordChangeState()
    object Step2 : PasswordChangeState()
    object Loading : PasswordChangeState()
    object Success : PasswordChangeState()
    object PasswordsMismatch : PasswordChangeState()
    class Error(val throwable: Throwable) : PasswordChangeState()
    class Step1Error(val message: String) : PasswordChangeState()
}
