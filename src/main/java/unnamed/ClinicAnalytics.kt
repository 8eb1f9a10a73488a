/*
 * Builds a Google Analytics event once per instance, recording that the user has seen the slots
 * screen.
 */
package unnamed

import ru.syrivel.lk.ab.ABTestingProvider
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent

class ClinicAnalytics(
    val abTestingProvider: ABTestingProvider,
) {
    val seenSlotsScreenEvent: GoogleAnalyticsEvent

    init {
        AppointmentAnalyticsEvents.visionTestConfirmEvent
        seenSlotsScreenEvent = GoogleAnalyticsEvent("user_have_seen_slots_screen")
    }
}
