package unnamed

class ErrorResultMapper(
        adapterFactory: ServiceProxyFactory
) : AbstractResponseHandler(adapterFactory) {
    override fun handleResponse(response: ApiResponse): ChatState = ChatState.Idle
    /**
     * A null error message becomes an empty string in Failed.
     */
    override fun handleErrorBody(errorBody: ResponseBody): ChatState = ChatState.Failed(errorBody.message() ?: "")
}
