/*
 * Reuses the BaseDownloadPresenter wiring and only picks its analytics events: medicalTestDownload
 * for opening and medicalTestSharing for closing.
 */
package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class AnalyticsEventsProvider(
    appointmentSourceProvider: AppointmentSourceProvider,
    sessionService: SessionService,
    objectQueryRepository: ObjectQueryRepository,
): BaseDownloadPresenter(appointmentSourceProvider, sessionService, objectQueryRepository) {

    override fun closeEvent() = AnalyticsEventsFactory.medicalTestSharing
    override fun openEvent() = AnalyticsEventsFactory.medicalTestDownload
}
