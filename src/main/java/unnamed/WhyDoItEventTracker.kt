/*
 * Tracks one operation progress analytics event with a fixed label each time an instance is
 * constructed.
 */
package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class WhyDoItEventTracker(
    val eventTracker: EventTracker
) : DisposableViewModel() {
    init {
        eventTracker.track(AnalyticsEventsFactory.operationProgress("Зачем делать"))
    }
}
