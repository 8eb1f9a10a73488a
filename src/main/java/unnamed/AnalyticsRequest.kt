/*
 * Gson-serialised body for a batch analytics upload: one API key plus a list of events, each with
 * user ID, optional time, app version and string properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class AnalyticsRequest(
    @SerializedName("api_key") private val apiKey: String,
    @SerializedName("events") private val events: List<AnalyticsEvent>
) {

    class AnalyticsEvent(
        @SerializedName("user_id") private val userId: String,
        @SerializedName("time") private val time: Long?,
        @SerializedName("app_version") private val appVersion: String,
        @SerializedName("event_properties") private val eventProperties: Map<String, String>
    ) {

        /**
         * Each event gets this fixed type and the Android platform, and neither can be set through
         * the constructor.
         */
        @SerializedName("event_type")
        private val eventType: String = "push_received"

        @SerializedName("platform")
        private val platform: String = "Android"

    }

}
