package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrId

class ResultMapper2(converter: ErrorBodyConverter) : AbstractResponseHandler<EsbEhrIdsRequest, Any>(converter) {
    override fun handleErrorBody(errorBody: ErrorBody): Any {
        // A null message becomes an empty string, so Unavailable and ErrorMessage never hold null.
        return if ("AUTH_ERROR_NOT_REGISTERED" == errorBody.code) Outcome.Dismissed else if ("AUTH_ERROR_NOT_FOUND" == errorBody.code) Outcome.Unavailable(
            errorBody.message ?: ""
        ) else Outcome.ErrorMessage(errorBody.message ?: "")
    }

    override fun mapResponse(response: EsbEhrIdsRequest): Any {
        // A null response, or a null entry in the list, throws here. A missing or empty list
        // yields Loading.
        val r: EsbEhrIdsRequest? = response
        return if (r!!.esbEhrIds != null && r.esbEhrIds!!.isNotEmpty()) Outcome.RecoveryWithProfiles(
            r.message,
            r.esbEhrIds!!.map { esbEhrId -> EhrId(esbEhrId!!) }) else Outcome.Loading
    }
}
