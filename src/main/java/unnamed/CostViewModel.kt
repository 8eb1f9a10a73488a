/*
 * Sends an operation-progress analytics event through eventTracker as soon as the view model is
 * created.
 */
package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class CostViewModel(val eventTracker: EventTracker) : BaseViewModel() {

    init {
        eventTracker.track(AnalyticsEventsFactory.operationProgress("Сколько это будет стоить"))
    }
}
