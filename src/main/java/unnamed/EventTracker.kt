package unnamed

/**
 * Sends the screens' analytics events.
 */
interface EventTracker {
    fun track(event: AnalyticsEvent)
}
