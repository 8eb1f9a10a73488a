package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class AppointmentAnalyticsScreen(
        provider: AppointmentSourceProvider,
        repository: SessionService,
        downloadingManager: ObjectLookupAdapter
) : BaseDownloadPresenter(provider, repository, downloadingManager) {

    /**
     * Overrides the base presenter's two events with the decision sharing and decision download
     * events.
     */
    override val primaryAnalyticsEvent: AnalyticsEvent? = AnalyticsEventsFactory.decisionSharing

    override val secondaryAnalyticsEvent: AnalyticsEvent? = AnalyticsEventsFactory.decisionDownload

}
