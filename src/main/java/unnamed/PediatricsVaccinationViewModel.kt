package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

/**
 * The children's vaccination page (PediatricsVaccinationModule builds it): the event tracker its clicks are logged
 * to, and the selected EHR's patient that the booking button hands on.
 */
class PediatricsVaccinationViewModel(
    val eventTracker: SessionService,
    serviceProvider: ServiceProvider
) : BaseViewModel(), PatientDataProvider {

    private val patientDataSource = serviceProvider.service

    init {
        // Keeps the patient data in step with the selected EHR while the view model lives.
        untilCleared(patientDataSource.observeLoaded())
    }

    override fun getPatientData(): AppointmentPatientData? = patientDataSource.getPatientData()
}
