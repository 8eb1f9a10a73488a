package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class ScreenAnalytics(
    schedulerProvider: SchedulerProvider,
    eventTracker: EventTracker,
    useCase: DownloadDecisionFileUseCase
) : BaseDownloadPresenter(schedulerProvider, eventTracker, useCase) {

    /**
     * Only the two analytics events are set here; scheduling and downloading come from
     * BaseDownloadPresenter.
     */
    override val secondaryEvent: AnalyticsEvent =
        AnalyticsEventsFactory.decisionSharing

    override val primaryEvent: AnalyticsEvent =
        AnalyticsEventsFactory.decisionDownload
}
