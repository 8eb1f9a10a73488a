/*
 * Backs a screen about the selected appointment's patient. It reads patient data from a provider
 * built at construction and re-exposes the checkup call and service phone use cases. One subject,
 * starting at null, sits behind both selectedAppointmentLoaded and refreshStream, and counter is
 * built around that same subject.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class AppointmentPatientViewModel(
    val schedulers: SchedulerProvider,
    selectedEhrAppointmentDataProviderFabric: SelectedEhrAppointmentDataProviderFabric,
    private val requestCheckupCallUseCase: RequestCheckupCall,
    private val getFormattedServicePhoneUseCase: GetServicePhoneUseCase
) : DisposableViewModel() {

    private val appointmentData = selectedEhrAppointmentDataProviderFabric.provide()

    private val _selectedAppointmentLoaded = ValueSubject<Int?>(null)
    val selectedAppointmentLoaded: ValueSource<Int?> = _selectedAppointmentLoaded.source as ValueSource<Int?>

    /**
     * Read from the provider on every access, so it can be null or change between calls.
     */
    val patientData: AppointmentPatientData?
        get() = appointmentData.patientData

    /** The checkup call's request and the service phone, as the fragment names them. */
    val checkupRepository: RequestCheckupCall get() = requestCheckupCallUseCase
    val servicePhoneInteractor: GetServicePhoneUseCase get() = getFormattedServicePhoneUseCase

    /** The checkup's animation steps (DispatchingConsumer2 case 9 counts them into the screen's stream). */
    val refreshStream: ValueSource<Int?> get() = selectedAppointmentLoaded

    @JvmField
    val counter: io.reactivex.Observer<Int> = StepSink(_selectedAppointmentLoaded)

    init {
        // Observation of the appointment data starts as soon as the view model is built and is
        // registered through untilCleared.
        untilCleared(appointmentData.observe())
    }

}
