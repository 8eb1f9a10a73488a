/*
 * Supplies a download presenter's analytics events: openEvent reports decisionDownload and
 * closeEvent reports decisionSharing. Both are read once from AnalyticsEventsFactory at
 * construction.
 */
package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class ScreenAnalytics(
    schedulerProvider: SchedulerProvider,
    eventTracker: SessionService,
    useCase: DownloadDecisionFileUseCase
) : BaseDownloadPresenter(schedulerProvider, eventTracker, useCase) {

    val secondaryEvent: AnalyticsEvent =
        AnalyticsEventsFactory.decisionSharing

    val primaryEvent: AnalyticsEvent =
        AnalyticsEventsFactory.decisionDownload

    override fun openEvent(): AnalyticsEvent = primaryEvent

    override fun closeEvent(): AnalyticsEvent = secondaryEvent
}
