package unnamed

import ru.syrivel.lk.domain.auth.login.model.LoginResultModel

/**
 * Steps of the password recovery SMS dialog: the code is entered and checked, then the new password
 * is entered twice and sent. Only the error, result and failure states carry data.
 */
sealed class PasswordRecoverySmsState {
    object SmsCodeInput : PasswordRecoverySmsState()
    class SmsCodeError(val errorText: String) : PasswordRecoverySmsState()
    object SmsCodeChecking : PasswordRecoverySmsState()
    object NewPasswordInput : PasswordRecoverySmsState()
    class NewPasswordError(val errorText: String) : PasswordRecoverySmsState()
    object RepeatPasswordInput : PasswordRecoverySmsState()
    object PasswordsDontMatch : PasswordRecoverySmsState()
    object PasswordSubmitting : PasswordRecoverySmsState()
    class Submitted(val loginResult: LoginResultModel) : PasswordRecoverySmsState()
    class Failed(val error: Throwable) : PasswordRecoverySmsState()
}
