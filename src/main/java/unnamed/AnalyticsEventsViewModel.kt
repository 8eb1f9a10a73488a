package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class AnalyticsEventsViewModel(
    sourceProvider: AppointmentSourceProvider,
    sessionService: SessionService,
    objectFetcher: ObjectFetcher
) : BaseDownloadPresenter(sourceProvider, sessionService, objectFetcher) {
    /**
     * The field names differ, but downloadEvent() yields appointmentDownload and sharingEvent()
     * yields appointmentSharing.
     */
    private val impressionEvent: AnalyticsEvent2 = AnalyticsEventsFactory.appointmentSharing
    private val clickEvent: AnalyticsEvent2 = AnalyticsEventsFactory.appointmentDownload

    override fun downloadEvent() = clickEvent

    override fun sharingEvent() = impressionEvent
}
