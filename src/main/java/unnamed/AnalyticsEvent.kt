package unnamed

/**
 * Every field defaults to null, so any part may be omitted.
 */
data class AnalyticsEvent constructor(
    val eventType: String? = null,
    val eventProperties: Map<String, Any?>? = null,
    val userProperties: Map<String, Any?>? = null
)
