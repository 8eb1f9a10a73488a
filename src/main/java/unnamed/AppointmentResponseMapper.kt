package unnamed

/**
 * Maps a successful response to ApiResult.Success and an error body to ApiResult.Failure.
 */
internal class AppointmentResponseMapper(
    serviceProxyFactory: ServiceProxyFactory
) : AbstractResponseHandler(serviceProxyFactory) {

    override fun mapResponse(response: ApiResponse2): Any {
        // Any other ApiResponse2 subtype throws ClassCastException here.
        val safeResponse = response as PediatricGrowthResponse
        val responseData = safeResponse.data ?: throw IllegalArgumentException("Server returned invalid data")

        return ApiResult.Success(BoxedNormStatus(responseData.value))
    }

    /**
     * A null error message becomes an empty string, so Failure never gets null.
     */
    override fun handleErrorBody(errorBody: ErrorBody): Any =
        ApiResult.Failure(errorBody.message() ?: "")

}
