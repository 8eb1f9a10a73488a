/*
 * Turns a growth-norm response into a screen event: an error body becomes a message, and a payload
 * becomes a result.
 */
package unnamed

internal class DownloadResultMapper(
	apiServiceProxyFactory: ServiceProxyFactory
) : AbstractResponseHandler<GrowthNormResponse, ScreenEvent>(
	apiServiceProxyFactory
) {

	override fun handleErrorBody(errorBody: ErrorBody): ScreenEvent {
		return ScreenEvent.MessageEvent(errorBody.message.orEmpty())
	}

	override fun mapResponse(
		response: GrowthNormResponse
	): ScreenEvent {
		val growthResponse = response as GrowthNormResponse
		val data = growthResponse.data
		if (data != null) {
			return ScreenEvent.ResultEvent(
				GrowthResult(
					id = data.recordId,
					value = data.normStatus
				)
			)
		}

		// A response without data counts as invalid and throws instead of giving an event.
		throw IllegalArgumentException("Server returned invalid data")
	}
}
