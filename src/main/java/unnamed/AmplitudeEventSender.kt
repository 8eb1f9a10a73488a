/*
 * Builds one analytics request from a push event and passes it to the HTTP service, returning the
 * service's result unchanged.
 */
package unnamed

import ru.syrivel.lk.data.analytics.api.services.AmplitudeHttpApiService

internal class AmplitudeEventSender(private val service: AmplitudeHttpApiService): PushEventTracker {

	private val apiKey = "YOUR_AMPLITUDE_API_KEY"
	private val appVersion = "1.73.0"

	override fun sendPushEvent(event: PushEvent): SendResult {
		// The event id, as a string, becomes the event type. The three property pairs are spread
		// into the event's property map.
		val eventId = event.id.toString()
		val eventProperties = listOf(
			"push_type" to event.title,
			"push_text" to event.subtitle,
			"push_date_time" to event.imageUrl
		)
		val request = AnalyticsRequest(
			api_key = apiKey,
			events = listOf(
				AnalyticsRequest.AnalyticsEvent(
					event_type = eventId,
					time = event.timestamp,
					app_version = appVersion,
					event_properties = mapOf(*eventProperties.toTypedArray())
				)
			)
		)
		return service.send(request)
	}
}
