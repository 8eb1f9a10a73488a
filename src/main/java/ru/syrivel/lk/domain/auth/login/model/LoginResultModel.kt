package ru.syrivel.lk.domain.auth.login.model

import ru.syrivel.lk.domain.common.ehrs.model.EhrId

/**
 * The result of a sign-in request, as the login gateway hands it on.
 */
sealed class LoginResultModel {

    class ErrorState(val error: String) : LoginResultModel()

    class TextState(val text: String?) : LoginResultModel()

    /** A completed sign-in: the tokens the gateway stores. */
    class MessageState2(val accessToken: String, val refreshToken: String) : LoginResultModel()

    class NeedSpecifyEhr(val message: String?, val profileList: List<EhrId>) : LoginResultModel()

    /** A temporary password: only the access token comes back. */
    class SimpleState(val value: String?) : LoginResultModel()
}
