/*
 * Sealed set of authentication screen states, so a `when` over them can be exhaustive. The objects
 * carry no data, while the error, recovery and SMS-code states carry the values the screen shows
 * or sends.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.domain.common.ehrs.model.EhrId

internal sealed class AuthState {
    object Idle : AuthState()
    object Loading : AuthState()
    object Initial : AuthState()
    object DuplicatedUsersMax : AuthState()
    /**
     * Not a data class, so two instances with the same message are not equal, unlike ErrorMessage
     * below.
     */
    class ErrorWithMessage(val errorMessage: String) : AuthState()
    data class ErrorMessage(val errorMessage: String) : AuthState()

    data class RecoveryWithEmk(val profileList: List<EhrId>, val message: String?) : AuthState()
    data class SmsCodeIsRequested(
        val birthday: DateModel?,
        val ehrId: EhrId?,
        val phoneNumber: String,
    ) : AuthState()
}
