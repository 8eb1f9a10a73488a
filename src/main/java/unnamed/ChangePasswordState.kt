/*
 * Models the change-password flow's states, including a pending SMS code request that carries both
 * old and new passwords.
 */
package unnamed

sealed class ChangePasswordState {
    object Idle: ChangePasswordState()
    object Loading : ChangePasswordState()
    data class ErrorMessage(val errorText:String):ChangePasswordState()
    data class SmsCodeIsRequested(val oldPassword: String, val newPassword: String):ChangePasswordState()
    object Dismissed: ChangePasswordState()
}
