/*
 * Reports the phone banner A/B activation: it first sends one Google Analytics event, then sends
 * an event through eventTracker that records whether the banner flag is on.
 */
package unnamed

import ru.syrivel.lk.ab.ABTestingProvider
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent

class PhoneBannerAnalytics
constructor(val eventTracker: EventTracker,
                                     private val abTesting: ABTestingHolder,
                                     private val googleAnalytics: AnalyticsTracker) {

    fun trackBannerActivation() {
        val event = GoogleAnalyticsEvent("ab_phone_banner_activation")
        googleAnalytics.trackEvent(event)

        eventTracker.track(AnalyticsEvent(
                "ab_has_banner_not found",
                AnalyticsParams.of("Availabiility",
                        if (abTesting.abTestingProvider.isEnabled(ABTestingProvider.BooleanParams.PHONE_BANNER_KEY)) "True" else "False")))
    }
}
