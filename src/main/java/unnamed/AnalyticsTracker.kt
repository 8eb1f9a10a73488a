/*
 * Reports analytics events, either as whole event objects or as category-action pairs.
 */
package unnamed

import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent

interface AnalyticsTracker {
    fun trackEvent(event: GoogleAnalyticsEvent)

    fun trackAction(category: String, eventAction: String)

}
