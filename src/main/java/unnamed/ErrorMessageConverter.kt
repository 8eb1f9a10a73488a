/*
 * Converts API responses into navigation state: an error body becomes ErrorState, and any
 * successful response becomes Idle.
 */
package unnamed

class ErrorMessageConverter(
    errorMessageProvider: ServiceProxyFactory
) : AbstractResponseHandler<Any, NavigationState>(errorMessageProvider) {

    /**
     * The message is passed on only when FileTypeChecker.isNotBlank accepts it, and is null
     * otherwise.
     */
    override fun handleErrorBody(errorBody: ErrorBody) =
        NavigationState.ErrorState(
            null,
            errorBody.message.takeIf { FileTypeChecker.isNotBlank(it) }
        )

    override fun mapResponse(apiResponse: Any) =
        NavigationState.Idle
}
