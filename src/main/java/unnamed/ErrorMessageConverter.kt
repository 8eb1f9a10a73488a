package unnamed

class ErrorMessageConverter(
    errorMessageProvider: ServiceProxyFactory
) : AbstractResponseHandler(errorMessageProvider) {

    /**
     * A blank server message becomes null, so the error state carries no text.
     */
    override fun handleErrorBody(errorBody: ErrorBody) =
        NavigationState.ErrorState(
            1,
            errorBody.message().takeIf { FileTypeChecker.isNotBlank(it) }
        )

    override fun mapResponse(apiResponse: ApiResponse2?) =
        NavigationState.Idle
}
