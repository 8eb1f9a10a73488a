package unnamed

class IncorrectFormatResponseHandler(serviceProxyFactory: ServiceProxyFactory) : AbstractResponseHandler(serviceProxyFactory) {

    override fun handleNullData(response: ApiResponse): LoadState {
        // Only the response type is checked, its content is not used
        response as FormatCheckResponse
        return LoadState.Loading
    }

    /**
     * The incorrect-format code resets to Idle instead of reporting an error.
     */
    override fun handleErrorBody(errorBody: ResponseBody) = if(errorBody.code() == "COMMON_ERROR_INCORRECT_FORMAT") {
        LoadState.Idle
    } else {
        super.handleErrorBody(errorBody)
    }
}
