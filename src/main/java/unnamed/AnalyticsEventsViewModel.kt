/*
 * Supplies the download presenter with fixed analytics events: the constructor arguments pass
 * unchanged to the base class, and each of openEvent and closeEvent returns one event from
 * AnalyticsEventsFactory, picked once at construction.
 */
package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class AnalyticsEventsViewModel(
    sourceProvider: AppointmentSourceProvider,
    sessionService: SessionService,
    objectFetcher: ObjectFetcher
) : BaseDownloadPresenter(sourceProvider, sessionService, objectFetcher) {
    /**
     * The field names differ, but openEvent() yields appointmentDownload and closeEvent()
     * yields appointmentSharing.
     */
    private val impressionEvent: AnalyticsEvent = AnalyticsEventsFactory.appointmentSharing
    private val clickEvent: AnalyticsEvent = AnalyticsEventsFactory.appointmentDownload

    override fun openEvent() = clickEvent

    override fun closeEvent() = impressionEvent
}
