/*
 * Profile flow states: idle, processing, completed, a choice among several EHR ids, or errors
 * carrying an access token or message text.
 */
package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrId

sealed class ProfileErrorState {
    object Idle : ProfileErrorState()
    object Processing : ProfileErrorState()
    object Completed : ProfileErrorState()
    data class NeedSpecifyEhr(
        val profileList: List<EhrId>, 
        val message: String?
    ) : ProfileErrorState()
    class AccessTokenError(val accessToken: String) : ProfileErrorState()
    data class ErrorUserNotFound(val errorMessage: String) : ProfileErrorState()
    class ErrorMessage(val errorMessage: String) : ProfileErrorState()
}
