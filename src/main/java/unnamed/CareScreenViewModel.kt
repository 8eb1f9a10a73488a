/*
 * On creation, passes the tracker an analytics operation-progress event built from a fixed screen
 * label.
 */
package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class CareScreenViewModel(
    val eventTracker: SessionService
) : DisposableViewModel() {

    init {
        eventTracker.setErrorListener(
            AnalyticsEventsFactory.operationProgress("Забота в Клинике Альфа")
        )
    }
}
