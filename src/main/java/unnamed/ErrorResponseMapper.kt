/*
 * Maps a successful body to a Success holding its payload code, and an error body to a Failure
 * holding its message or text.
 */
package unnamed

internal class ErrorResponseMapper(
    serviceProxyFactory: ServiceProxyFactory
) : AbstractResponseHandler(serviceProxyFactory) {

    /**
     * If the body is not an ErrorApiResponse, this cast throws.
     */
    override fun handleSuccessBody(body: ApiResponse) = with(body as ErrorApiResponse) {
        ResponseResult.Success(payload.code)
    }

    override fun handleErrorBody(errorBody: ResponseBody) =
        ResponseResult.Failure(errorBody.message ?: errorBody.toString())
}
