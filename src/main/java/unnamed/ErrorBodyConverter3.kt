package unnamed

class ErrorBodyConverter3(
    errorBodyConverter: ServiceProxyFactory
) : AbstractResponseHandler(errorBodyConverter) {
    override fun mapResponse(data: ApiResponse2): SearchState? =
        with(data as DataHolder3) {
            when (status) {
                "EHR_FOUND" -> this.data?.let { 
                    SearchState.Found(
                        it
                    )
                } ?: SearchState.Found("")
                "EHR_WITH_LK_FOUND" -> SearchState.Error
                else -> SearchState.Idle
            }
        }

    override fun handleErrorBody(errorBody: MW4N8CP6CI): SearchState? =
        when (errorBody.errorCode()) {
            "AUTH_ERROR_INCORRECT_CODE", 
            "AUTH_ERROR_INCORRECT_CODE_OR_DATA_HASH" -> SearchState.Empty
            else -> if (ConsoleLogger.isNotBlank(errorBody.errorMessage())) {
                SearchState.Loading(errorBody.errorMessage() as String)
            } else {
                super.handleErrorBody(errorBody)
            }
        }
}
