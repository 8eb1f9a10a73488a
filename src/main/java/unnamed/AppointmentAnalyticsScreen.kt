/*
 * Hands the provider, session service and lookup adapter to the base download presenter, and
 * supplies it with two factory analytics events.
 */
package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class AppointmentAnalyticsScreen(
        provider: AppointmentSourceProvider,
        repository: SessionService,
        downloadingManager: ObjectLookupAdapter
) : BaseDownloadPresenter(provider, repository, downloadingManager) {

    /**
     * The close event is the factory's decisionSharing event; the open event below is
     * decisionDownload.
     */
    override fun closeEvent(): AnalyticsEvent = AnalyticsEventsFactory.decisionSharing

    override fun openEvent(): AnalyticsEvent = AnalyticsEventsFactory.decisionDownload

}
