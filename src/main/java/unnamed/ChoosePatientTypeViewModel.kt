package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function4
import ru.syrivel.lk.apprating.common.AppRatingViewModelDelegate
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class ChoosePatientTypeViewModel(
    val sourceProvider: AppointmentSourceProvider,
    val analyticsTracker: SessionService,
    val appointmentRepository: SourceHolder,
    zeroDataHandler: DefaultZeroDataFactory,
    val userInfoProvider: IsUserAuthorizedUseCase,
    val featureToggleProvider: ObserveIsContractActiveUseCase,
    val patientRepository: ObserveEhrSettingsChangeUseCase,
    val userDataRepository: ServiceInfoUseCases,
    val appointmentChecker: FeatureTogglesHolder,
    val appointmentRouter: ServiceNameResolver,
    val announcementDelegate: AnnouncementBannerUseCase,
    val clinicAnalytics: ClinicAnalytics,
    val onboardingDynamicDelegate: DynamicOnboardingController,
    val appRatingFeedbackDelegate: AppRatingViewModelDelegate,
) : DisposableViewModel() {

    lateinit var appointmentParams: AppointmentParams
    lateinit var source: String

    val zeroDataHandler: ZeroDataFactory = zeroDataHandler

    val viewStateSource = StateSource<ChoosePatientViewState?>(null)
    val viewStateData: StateObservable = viewStateSource.observable
    val patientListSource = StateSource<List<DoctorType>?>(null)
    val patientList: StateObservable = patientListSource.observable

    init {
        loadUserData()
    }

    override fun onCleared() {
        super.onCleared()
        onboardingDynamicDelegate.onCleared()
        appRatingFeedbackDelegate.dispose()
        announcementDelegate.dispose()
    }

    fun loadUserData() {
        // All four sources must succeed before anything is posted. Any error goes to handleError,
        // whose retry runs this whole load again.
        Single.zip(
            userDataRepository.getServiceInfo(),
            appointmentChecker.getFeatureToggles(),
            userInfoProvider.getValue(),
            featureToggleProvider.getValue(),
            UserDataCreator()
        ).map { userData ->
            val data = when {
                // Unauthorized users only ever get OPEN, whatever the registrar toggle says.
                !userData.isUserAuthorized -> listOf(DoctorType.OPEN)
                userData.serviceInfo.isAvailable ->
                    mutableListOf(DoctorType.OPEN).apply {
                        // With the service available, OPEN comes first and REGISTER is added only
                        // when the appointmentRegistrar toggle is on.
                        if (userData.featureToggles.appointmentRegistrar) {
                            add(DoctorType.REGISTER)
                        }
                    }
                // Authorized but service unavailable: REGISTER if toggled on, otherwise an empty
                // list that leads to zero data.
                userData.isUserAuthorized ->
                    if (userData.featureToggles.appointmentRegistrar) {
                        listOf(DoctorType.REGISTER)
                    } else emptyList()

                else -> null
            }
            // An empty list is posted as null, so observers see null both for "no types" and "not
            // loaded yet".
            patientListSource.postValue(data.takeIf { !it.isNullOrEmpty() })
            val viewState = when {
                data.isNullOrEmpty() -> ChoosePatientViewState.ZeroData(
                    zeroDataHandler.getBold(data, false)
                )
                // With exactly one type there is nothing to choose, so that type is shown
                // directly.
                data.size == 1 -> ChoosePatientViewState.PatientTypeData(
                    patientType = data.first(),
                    keepContentVisible = false
                )
                else -> zeroDataHandler.onFetchComplete(data)
            }
            // The first-attempt flag is carried with the state because the flatMap below no longer
            // has userData.
            viewState to userData.isFirstAppointmentAttempt
        }
            .flatMap { (viewState, isFirstAppointmentAttempt) ->
                patientRepository.keys()
                    .firstOrError()
                    .map { settings ->
                        ViewStateData(
                            viewState = viewState,
                            displayFirstAttemptWarning = isFirstAppointmentAttempt,
                            isCovidBannerEnabled = settings.isCovidBannerEnabled,
                        )
                    }
            }
            .subscribeOn(sourceProvider.getIoSource())
            .observeOn(sourceProvider.getAppointmentSource())
            .subscribe(
                { viewStateSource.postValue(it.viewState) },
                { throwable -> handleError(throwable, { loadUserData() }) }
            )
            .let { disposable -> untilCleared(disposable) }
    }

    // Combines the four zipped sources into one UserData.
    class UserDataCreator :
        Function4<ServiceInfo, FeatureToggles, Boolean, Boolean, UserData> {
        /**
         * Parameter order must match the source order in Single.zip.
         */
        override fun apply(
            t1: ServiceInfo,
            t2: FeatureToggles,
            t3: Boolean,
            t4: Boolean,
        ): UserData {
            return UserData(t1, t2, t3, t4)
        }
    }

    data class UserData(
        val serviceInfo: ServiceInfo,
        val featureToggles: FeatureToggles,
        val isUserAuthorized: Boolean,
        val isFirstAppointmentAttempt: Boolean,
    )

    private data class ViewStateData(
        val viewState: ChoosePatientViewState,
        val displayFirstAttemptWarning: Boolean,
        val isCovidBannerEnabled: Boolean,
    )

    /**
     * The event name and "Type" key are literal strings sent as they are.
     */
    fun trackPatientTypeSelected(args: AnalyticsEventsFactory.CreationPatientTypes) {
        analyticsTracker.postResult(
            AnalyticsEvent(
                "Create Appointment Patient type Step",
                AnalyticsParams.of("Type", args.paramValue)
            )
        )
    }
}
