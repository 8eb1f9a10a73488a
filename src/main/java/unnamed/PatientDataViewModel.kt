package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class PatientDataViewModel(
    val appointmentSourceProvider: AppointmentSourceProvider,
    val patientRepository: ResultHolder4,
    val navigator: BoxedPayload,
    val resourceProvider: CellsBuilder,
    val errorMapper: ErrorStateMapper,
    val eventTracker: SessionService,
    serviceProvider: ServiceProvider
) : DisposableViewModel(), PatientDataProvider {

    /**
     * The null start value stands for "not loaded yet", which differs from an empty list.
     */
    val patientsSubject = ValueWrapper2<List<Countable>?>(null)
    val patientsStream: Observable<List<Countable>?> = patientsSubject.observable
    val cachedPatientCards = HashMap<Long, Disposable>()
    val patientDataStore: AppointmentPatientSource = serviceProvider.getService()

    /**
     * Loading starts as soon as the view model is constructed. The store subscription is held
     * until clearing.
     */
    init {
        loadPatients()
        untilCleared(
            patientDataStore.subscribe()
        )
    }

    fun loadPatients() {
        val networkPatientsStream = patientRepository
            .dataStore2
            .getPatients()
            .map {

            }
        untilCleared(
            networkPatientsStream.subscribeOn(appointmentSourceProvider.getReferralSource())
                .observeOn(appointmentSourceProvider.getAppointmentSource())
                .subscribe(
                    { patients ->

                    },
                    {

                    }
                )
        )
    }

    override fun getPatientData(): AppointmentPatientData? {
        // Returns null whenever the store holds no patient data.
        return patientDataStore.getPatientData()
    }
}
