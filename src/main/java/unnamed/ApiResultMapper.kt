/*
 * Converts a successful LoginResponse, or a parsed error body, into a LoginResultModel through the
 * two overrides of AbstractResponseHandler.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

class ApiResultMapper(
    errorBodyConverter: ServiceProxyFactory,
    val resourcesManager: ResourceProvider
) : AbstractResponseHandler<LoginResponse, LoginResultModel>(errorBodyConverter) {

    override fun mapResponse(response: LoginResponse): LoginResultModel {
        val data = response
        // The checks run in order, so any EHR ids win even if the password is temporary; for
        // example, one id 12 gives NeedSpecifyEhr with EhrId(12) and the optional message.
        return if (data.esbEhrIds.isNotEmpty()) {
            val ehrIds = data.esbEhrIds.map { EhrId(it.toLong()) }
            LoginResultModel.NeedSpecifyEhr(data.data?.message, ehrIds)
        } else if (data.isTempPassword) {
            // A temporary password keeps only the access token, and the refresh token is dropped.
            LoginResultModel.SimpleState(data.accessToken)
        } else {
            LoginResultModel.MessageState2(data.accessToken, data.refreshToken)
        }
    }

    override fun handleErrorBody(errorBody: ErrorBody): LoginResultModel {
        // Only the incorrect-EHR code swaps the server message for a local string; a missing
        // message becomes an empty string.
        return when (errorBody.code) {
            "AUTH_ERROR_NOT_FOUND" -> LoginResultModel.TextState(errorBody.message ?: "")
            "AUTH_ERROR_INCORRECT_EHR" -> LoginResultModel.ErrorState(resourcesManager.getString(R.string.ehr_invalid_number_message))
            else -> LoginResultModel.ErrorState(errorBody.message ?: "")
        }
    }
}
