/*
 * Turns a registration-step response or its error body into a SearchState. A successful body is
 * cast to EhrSearchStatusResponse and its status string picks the state. Incorrect-code errors map
 * to Empty, other errors that carry a message map to Loading, and the rest fall back to the base
 * handler.
 */
package unnamed

class ErrorBodyConverter3(
    errorBodyConverter: ServiceProxyFactory
) : AbstractResponseHandler<RegistrationStep2Response, SearchState>(errorBodyConverter) {
    override fun mapResponse(data: RegistrationStep2Response): SearchState? =
        with(data as EhrSearchStatusResponse) {
            when (status) {
                "EHR_FOUND" -> this.data?.let { 
                    SearchState.EhrFound(
                        it
                    )
                } ?: SearchState.EhrFound("")
                "EHR_WITH_LK_FOUND" -> SearchState.Error
                else -> SearchState.Idle
            }
        }

    override fun handleErrorBody(errorBody: ErrorBody): SearchState? =
        when (errorBody.code) {
            "AUTH_ERROR_INCORRECT_CODE", 
            "AUTH_ERROR_INCORRECT_CODE_OR_DATA_HASH" -> SearchState.Empty
            else -> if (!errorBody.message.isNullOrBlank()) {
                SearchState.Loading(errorBody.message as String)
            } else {
                super.handleErrorBody(errorBody)
            }
        }
}
