package unnamed

internal class ErrorResponseMapper(
    serviceProxyFactory: ServiceProxyFactory
) : AbstractResponseHandler<ErrorApiResponse, Any>(serviceProxyFactory) {

    /**
     * The body must be an ErrorApiResponse or the cast throws; success carries only its payload
     * code.
     */
    override fun mapResponse(body: ErrorApiResponse) = with(body as ErrorApiResponse) {
        ResponseResult.Success(payload.code)
    }

    /**
     * Falls back to the body's string form when it has no message.
     */
    override fun handleErrorBody(errorBody: ErrorBody) =
        ResponseResult.Failure(errorBody.message ?: errorBody.toString())
}
