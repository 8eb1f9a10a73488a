/*
 * Pairs an event name with nullable string parameters for analytics.
 */
package unnamed

data class AnalyticsEvent2(
    val eventName: String,
    val eventParams: Map<String, String>?
) {
    override fun toString(): String = "AnalyticsEvent(eventName=$eventName, eventParams=$eventParams)"
}
