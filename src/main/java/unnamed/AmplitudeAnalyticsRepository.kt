package unnamed

import io.reactivex.Maybe
import ru.syrivel.lk.data.analytics.api.services.AmplitudeHttpApiService

/**
 * Sends a received push to the analytics HTTP API as one push_received event of the push's medical card.
 */
class AmplitudeAnalyticsRepository(private val service: AmplitudeHttpApiService) {

    // The project's placeholder key (as in AnalyticsEventTrackerImpl).
    private val apiKey = "YOUR_AMPLITUDE_API_KEY"
    private val appVersion = "1.73.0"

    fun trackReceivedPush(payload: BundledReceivedPushPayload): Maybe<Unit> {
        val event = AnalyticsRequest.AnalyticsEvent(
            payload.ehrId.toString(),
            payload.timestamp,
            appVersion,
            mapOf("push_type" to payload.pushType, "push_text" to payload.text, "push_date_time" to payload.dateTime)
        )
        return service.send(AnalyticsRequest(apiKey, listOf(event))).toMaybe()
    }
}
