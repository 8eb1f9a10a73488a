package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class AppointmentPatientViewModel(
    private val schedulers: SchedulerProvider,
    selectedEhrAppointmentDataProviderFabric: SelectedEhrAppointmentDataProviderFabric,
    private val requestCheckupCallUseCase: RequestCheckupCall,
    private val getFormattedServicePhoneUseCase: GetServicePhoneUseCase
) : DisposableViewModel(), PatientDataProvider {

    /**
     * Built once per view model; patientData reads through it on every access.
     */
    private val appointmentData = selectedEhrAppointmentDataProviderFabric.provide()

    private val _selectedAppointmentLoaded = ValueSubject<Int?>(null)
    /**
     * Read-only view of the subject; starts as null.
     */
    val selectedAppointmentLoaded: ValueSource<Int?> = _selectedAppointmentLoaded.source as ValueSource<Int?>

    override val patientData: AppointmentPatientData
        get() = appointmentData.patientData

    init {
        // The observation is disposed when the view model is cleared.
        untilCleared(appointmentData.observe())
    }

}
