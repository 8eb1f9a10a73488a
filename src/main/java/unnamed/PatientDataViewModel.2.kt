/*
 * On creation, fetches the appointment's details, validates the response and sends it to
 * showPatientData or showError. Patient data is read on demand from the service provider's data
 * source.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class PatientDataViewModel(
    private val sourceProvider: AppointmentSourceProvider,
    apiHolder: ApiHolder2,
    private val repository: SessionService,
    serviceProvider: ServiceProvider,
    appointmentId: Long
) : BaseViewModel(), PatientDataProvider {

    private val patientState = StateHolder<LoadedPatientValues>(LoadedPatientValues.Initial)
    private val patientLiveData = patientState.liveData
    private val errorState = StateHolder<AppointmentCategoryValues?>(null)
    private val errorLiveData = errorState.liveData
    private val patientDataSource = serviceProvider.service

    init {
        // The fetch and validateSingleResponse are set to run on the referral source, and both
        // handlers are called on the appointment source.
        apiHolder.api.fetchDetails(appointmentId)
            .map { response -> validateSingleResponse(response) }
            .subscribeOn(sourceProvider.referralSource)
            .observeOn(sourceProvider.appointmentSource)
            .subscribe(this::showPatientData, this::showError)
            .untilCleared()

        patientDataSource.observable
            .untilCleared()
    }

    /**
     * Each call reads the data source's current patientData rather than a stored copy.
     */
    override fun getPatientData(): AppointmentPatientData =
        patientDataSource.patientData

}
