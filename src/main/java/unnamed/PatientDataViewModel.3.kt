/*
 * Supplies appointment patient data by passing each request on to a source taken from the service
 * provider.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class PatientDataViewModel(
    val sessionService: SessionService,
    serviceProvider: ServiceProvider
) : DisposableViewModel(), PatientDataProvider {

    val patientDataSource: AppointmentPatientSource = serviceProvider()

    init {
        // The cast throws ClassCastException at construction unless the source is also a
        // PatientDataLoaded.
        untilCleared((patientDataSource as PatientDataLoaded).load())
    }

    override fun getPatientData(): AppointmentPatientData = patientDataSource.getPatientData()
}
