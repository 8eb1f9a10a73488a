package unnamed

import unnamed.Single
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class ConsultationsViewModel(
    val appointmentSourceProvider: AppointmentSourceProvider,
    val resourceProvider: SessionService,
    val schedulesUseCase: IsUserAuthorizedUseCase,
    val remoteConfigRepository: JiHolder,
    val userUseCase: ServiceInfoUseCases,
    zeroDataFactory: DefaultZeroDataFactory,
    val patientCardUseCase: IsFirstAppLaunchUseCase,
    val consultationsUseCase: GetAppointmentsBookedUseCase,
    val ehrUseCase: AppointmentsCanceledUseCase,
    val messagesUseCase: ViewModelHolder2,
    val getTelemedMessagesSentUseCase: GetTelemedMessagesSentUseCase,
    val getTelemedFilesSentUseCase: DataHolder,
    val getTelemedMessagesReceivedUseCase: ValueWrapper,
    val getTelemedFilesReceivedUseCase: ViewModelHolder,
    val getTelemedAllConsultationsResumed: ModelHolder9,
    val remoteConfigReadyObserver: RemoteConfigReadyObserver
) : DisposableViewModel() {

    // Stored under its general factory type
    val zeroDataFactory: ZeroDataFactory = zeroDataFactory

    val schedulesHolder = ValueWrapper2<List<CellItem>>(
        listOf<CellItem>(
            LaunchSplashCell()
        )
    )
    val dataHolder = ValueWrapper2<LaunchState?>(null)

    // State held when the view model was created
    val cachedState = dataHolder.value as ScreenState?
    var isInitialLoad = true

    /**
     * Reads service-info on the referralSource scheduler, waits for remote config, then pairs
     * the auth flag with the pin code.
     */
    fun loadData() {
        userUseCase.getScheduleDates()
            .subscribeOn(appointmentSourceProvider.referralSource)
            .flatMapCompletable { remoteConfigReadyObserver.value }
            .andThen(Single.defer {
                schedulesUseCase()
                    .zipWith(remoteConfigRepository.execute()) { isUserAuthorized: Boolean, pinCodeModel: PinCodeState ->
                        LaunchData(
                            isUserAuthorized,
                            pinCodeModel
                        )
                    }
            })
            // The state is handed on on the main thread (the screen posts its navigation to its view, which only the main thread may
            // do before the view is attached: from another thread the post could be lost and the launch screen would stay).
            .observeOn(appointmentSourceProvider.appointmentSource)
            .subscribe({
                // Only success clears the initial-load flag; a failure leaves it true.
                isInitialLoad = false
                resourceProvider.subscribe(IdentityAttribute.AuthorizationStatusAttribute(it.isUserAuthorized))
                dataHolder.put(LaunchState.Data(it.isUserAuthorized, it.pinCodeModel))
            }, {
                // Any failure in the chain replaces the schedule list with an empty list.
                schedulesHolder.put(emptyList())
            })
            .untilCleared()
    }

    data class LaunchData(
        val isUserAuthorized: Boolean,
        val pinCodeModel: PinCodeState
    )
}
