/*
 * Both overrides return Any, so the base handler receives either ScreenEvent subtype without a
 * common type to narrow it.
 */
package unnamed

/**
 * Maps a successful response to ScreenEvent.ResultEvent and an error body to ScreenEvent.MessageEvent.
 */
internal class AppointmentResponseMapper(
    serviceProxyFactory: ServiceProxyFactory
) : AbstractResponseHandler<PediatricGrowthResponse, Any>(serviceProxyFactory) {

    override fun mapResponse(response: PediatricGrowthResponse): Any {
        val safeResponse = response as PediatricGrowthResponse
        // A response without data throws IllegalArgumentException instead of producing any event.
        val responseData = safeResponse.data ?: throw IllegalArgumentException("Server returned invalid data")

        // requireNotNull also throws IllegalArgumentException when data exists but normStatus is
        // null.
        return ScreenEvent.ResultEvent(BoxedNormStatus(requireNotNull(responseData.normStatus)))
    }

    /**
     * A null message becomes an empty string, so a message event is still produced.
     */
    override fun handleErrorBody(errorBody: ErrorBody): Any =
        ScreenEvent.MessageEvent(errorBody.message ?: "")

}
