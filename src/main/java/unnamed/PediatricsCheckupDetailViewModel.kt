/*
 * Loads one appointment's details by id when the view model is created and reports the outcome
 * through two state holders. On success, patientState moves from Secondary to Primary and
 * errorState receives the details; on failure, patientState becomes Tertiary. The patient data
 * used for booking is read from the service provider's source, whose loaded stream stays
 * subscribed until the view model is cleared.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import timber.log.Timber

class PediatricsCheckupDetailViewModel(
    private val sourceProvider: AppointmentSourceProvider,
    apiHolder: ApiHolder2,
    val repository: SessionService,
    serviceProvider: ServiceProvider,
    appointmentId: Long
) : BaseViewModel(), PatientDataProvider {

    /**
     * Stays Secondary until the load either succeeds or fails.
     */
    @JvmField
    val patientState = StateHolder<SummaryItemKind>(SummaryItemKind.Secondary)
    val patientLiveData = patientState.liveData
    @JvmField
    val errorState = StateHolder<AppointmentCategoryValues?>(null)
    val errorLiveData = errorState.liveData
    private val patientDataSource = serviceProvider.service

    init {
        // The fetch runs on referralSource and results arrive on appointmentSource; if validation
        // throws, the error reaches showError instead of showPatientData.
        apiHolder.api.loadSlots(appointmentId)
            .map { response -> validateSingleResponse(response) }
            .subscribeOn(sourceProvider.referralSource)
            .observeOn(sourceProvider.appointmentSource)
            .subscribe(this::showPatientData, this::showError)
            .untilCleared()

        // This stream is tied to the view model's lifetime.
        patientDataSource.observeLoaded()
            .untilCleared()
    }

    /**
     * Read from the service on every access, not from patientState.
     */
    override fun getPatientData(): AppointmentPatientData? = patientDataSource.getPatientData()

    private fun validateSingleResponse(response: AppointmentDetailsResponse): AppointmentCategoryValues {
        // A response without data throws IllegalArgumentException carrying this message.
        val details = requireNotNull(response.data) { "Server returned invalid data" }
        return AppointmentCategoryValues(
            details.serviceName,
            details.serviceType,
            details.whenVisit,
            details.whyVisit,
            details.preparation
        )
    }

    private fun showPatientData(details: AppointmentCategoryValues) {
        patientState.setValue(SummaryItemKind.Primary)
        errorState.setValue(details)
    }

    private fun showError(error: Throwable) {
        Timber.e(error)
        // errorState is left as it was, so on the first load it stays null.
        patientState.setValue(SummaryItemKind.Tertiary)
    }
}
