package unnamed

class ErrorResultMapper(
        adapterFactory: ServiceProxyFactory
) : AbstractResponseHandler(adapterFactory) {
    override fun mapResponse(response: ApiResponse): ChatState = ChatState.Idle
    /**
     * A null error message becomes an empty string in Failed.
     */
    override fun handleErrorBody(errorBody: ErrorBody): ChatState = ChatState.Failed(errorBody.message() ?: "")
}
