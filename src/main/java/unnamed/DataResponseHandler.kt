/*
 * Maps API responses to ResponseResults; an error body becomes a Failure holding its message, or
 * an empty string.
 */
package unnamed

class DataResponseHandler(serviceProxyFactory: ServiceProxyFactory) : AbstractResponseHandler(serviceProxyFactory) {

    override fun handleErrorBody(errorBody: ResponseBody) = ResponseResults.Failure(errorBody.message() ?: "")

    override fun handleNullData(response: ApiResponse): ResponseResults {
        // The cast throws if the response is not a DataResponse.
        val dataResponse = response as DataResponse
        if (dataResponse.data == null) {
            throw IllegalStateException("Server returned invalid data")
        }
        return ResponseResults.Success(dataResponse.data)
    }
}
