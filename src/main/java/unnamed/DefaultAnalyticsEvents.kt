/*
 * Supplies the analytics events that BaseDownloadPresenter reports. Opening reports the
 * examinationDownload event and closing reports examinationSharing. All constructor arguments pass
 * straight to the base class.
 */
package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class DefaultAnalyticsEvents(
    schedulerProvider: SchedulerProvider,
    eventTracker: SessionService,
    objectQuery: ObjectQueryImpl
) : BaseDownloadPresenter(
    schedulerProvider,
    eventTracker,
    objectQuery
) {

    private val primaryEvent: AnalyticsEvent = AnalyticsEventsFactory.examinationSharing
    private val secondaryEvent: AnalyticsEvent = AnalyticsEventsFactory.examinationDownload

    override fun openEvent(): AnalyticsEvent = secondaryEvent

    override fun closeEvent(): AnalyticsEvent = primaryEvent
}
