/*
 * Maps an EsbEhrIdsRequest response, or an error body, to a RecoveryState.
 */
package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrId

class ResultMapper2(converter: ErrorBodyConverter) : AbstractResponseHandler<EsbEhrIdsRequest, Any>(converter) {
    override fun handleErrorBody(errorBody: ErrorBody): Any {
        // AUTH_ERROR_NOT_REGISTERED gives Dismissed, AUTH_ERROR_NOT_FOUND gives Unavailable, and
        // any other code gives ErrorMessage; a null message becomes an empty string.
        return if ("AUTH_ERROR_NOT_REGISTERED" == errorBody.code) RecoveryState.Dismissed else if ("AUTH_ERROR_NOT_FOUND" == errorBody.code) RecoveryState.Unavailable(
            errorBody.message ?: ""
        ) else RecoveryState.ErrorMessage(errorBody.message ?: "")
    }

    override fun mapResponse(response: EsbEhrIdsRequest): Any {
        val r: EsbEhrIdsRequest? = response
        // A non-empty id list gives RecoveryWithEmk with each id wrapped in EhrId; a null or empty
        // list gives Loading.
        return if (r!!.esbEhrIds != null && r.esbEhrIds!!.isNotEmpty()) RecoveryState.RecoveryWithEmk(
            message = r.message,
            profileList = r.esbEhrIds!!.map { esbEhrId -> EhrId(esbEhrId!!) }) else RecoveryState.Loading
    }
}
