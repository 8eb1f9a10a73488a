package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

class ApiResultMapper(
    errorBodyConverter: ServiceProxyFactory,
    val resourcesManager: ResourceProvider
) : AbstractResponseHandler(errorBodyConverter) {

    override fun mapResponse(response: ApiResponse2): EhrState {
        val data = (response as LoginResponse)
        // Any EHR ids win over both token branches, and each id is parsed to Long.
        return if (data.getEsbEhrIds().isNotEmpty()) {
            val ehrIds = data.getEsbEhrIds().map { EhrId(it.toLong()) }
            EhrState.NeedSpecifyEhr(data.getData()?.message, ehrIds)
        } else if (data.isTempPassword()) {
            EhrState.SimpleState(data.getAccessToken())
        } else {
            EhrState.MessageState2(data.getAccessToken(), data.getRefreshToken())
        }
    }

    override fun handleErrorBody(errorBody: ResponseBody): EhrState {
        // Unknown codes fall back to the server message, or to an empty string if it is null.
        return when (errorBody.code()) {
            "AUTH_ERROR_NOT_FOUND" -> EhrState.TextState(errorBody.message ?: "")
            "AUTH_ERROR_INCORRECT_EHR" -> EhrState.ErrorState(resourcesManager.getString(R.string.ehr_invalid_number_message))
            else -> EhrState.ErrorState(errorBody.message ?: "")
        }
    }
}
