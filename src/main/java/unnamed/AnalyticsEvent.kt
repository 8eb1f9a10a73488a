/*
 * Pairs an event name with an optional map of string parameters.
 */
package unnamed

data class AnalyticsEvent(
    val eventName: String,
    val eventParams: Map<String, String>?
)
