/*
 * Builds the patient-selection screen of appointment booking. loadUserData zips four sources into
 * UserData and stores the service phone. Authorized users get one cell per EHR, with every patient
 * type published to patientList; others get one cell per patient type. BuildViewStateDataFunction
 * turns the cells into ViewStateData, which onViewStateData publishes. An authorized result also
 * starts a subscription to EHR changes that reruns the whole load.
 */
package unnamed

import androidx.lifecycle.LiveData
import unnamed.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import renrerel.kotlin.rx.disposeIfActive
import ru.syrivel.lk.appointments.make.patients.model.BuildViewStateDataFunction
import ru.syrivel.lk.apprating.common.AppRatingViewModelDelegate
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import timber.log.Timber

class ChoosePatientTypeViewModel internal constructor(
    val appointmentSourceProvider: AppointmentSourceProvider,
    val analyticsTracker: SessionService,
    val appointmentRepository: SourceHolder,
    zeroDataHandler: DefaultZeroDataFactory,
    val userInfoProvider: IsUserAuthorizedUseCase,
    val featureToggleProvider: ReceiptsSingleFactory,
    val patientRepository: ObserveEhrSettingsChangeUseCase,
    val userDataRepository: ScheduleGatewayWrapper,
    val appointmentChecker: FeatureTogglesHolder,
    val appointmentRouter: ServiceNameResolver,
    val announcementDelegate: AnnouncementBannerUseCase,
    val clinicAnalytics: ClinicAnalytics,
    val onboardingDynamicDelegate: DynamicOnboardingController,
    internal val appRatingDelegate: AppRatingViewModelDelegate,
) : DisposableViewModel() {

    /**
     * Set inside each load before onViewStateData reads it for the banner cell; reading it before
     * the first successful load throws.
     */
    lateinit var servicePhone: String

    /** The running subscription to EHR changes, replaced on every authorized load. */
    @JvmField
    var navigator: Disposable? = null

    @JvmField
    val zeroDataHandler: ZeroDataFactory = zeroDataHandler

    @JvmField
    val viewStateSource = StateHolder<ChoosePatientViewState>(null)
    val viewState: LiveData<ChoosePatientViewState> = viewStateSource.observable
    /**
     * Filled only on the authorized path, with every PatientType; it is never cleared on an
     * unauthorized load.
     */
    val patientListSource = StateHolder<List<PatientTypeItem>>(null)
    val patientList: LiveData<List<PatientTypeItem>> = patientListSource.observable

    /**
     * Property initializers run in textual order, so this block must stay below the state holders;
     * the loading cell published on subscribe needs viewStateSource to exist already.
     */
    init {
        loadUserData()
    }

    /**
     * Releases the three delegates along with the base class's subscriptions.
     */
    override fun onCleared() {
        super.onCleared()
        onboardingDynamicDelegate.onCleared()
        appRatingDelegate.dispose()
        announcementDelegate.dispose()
    }

    /**
     * Function4 binds results by position, so the source order here must match the parameter order
     * of UserData.
     */
    fun loadUserData() {
        // All four sources must succeed; any error shows the zero-data cell, whose retry runs this
        // whole load again.
        Single.zip(
            userInfoProvider.execute(),
            appointmentChecker.fetchToggles(),
            @Suppress("UNCHECKED_CAST")
            (featureToggleProvider.buildSingle() as Single<Boolean>),
            userDataRepository.getScheduleDates().map { appointmentRouter.resolveServiceName(it) },
            Function4(::UserData)
        ).flatMap { userData ->
            servicePhone = userData.servicePhone
            // Labels each PatientType with its text, in declaration order.
            val types = PatientType.values().map { PatientTypeItem(it.text, it) }
            // Authorized users choose among their patients (the types go to the new-patient sheet);
            // the others choose a patient type.
            val cells: Single<List<Countable>> = if (userData.isUserAuthorized) {
                patientListSource.onNext(types)
                appointmentRepository.source.getEhrList().map { ehrs -> ehrs.map(::EhrCell) }
            } else {
                Single.just(types.map(::PatientTypeCell))
            }
            // The function receives this view model and the zipped flags, and maps the cell list
            // into ViewStateData.
            cells.map(BuildViewStateDataFunction(this, userData.isUserAuthorized,
                userData.isFirstAppointmentAttempt, userData.featureToggles)::invoke)
        }
            .subscribeOn(appointmentSourceProvider.referralSource)
            .observeOn(appointmentSourceProvider.appointmentSource)
            .doOnSubscribe {
                // Runs on every subscription, including reloads from EHR changes, so the current
                // cells are replaced by a single loading cell until the result arrives.
                viewStateSource.onNext(ChoosePatientViewState(listOf(LoadingCell2), null, false))
            }
            .subscribe(::onViewStateData) {
                // The zero-data cell becomes the only cell, with null and false for the other
                // state fields.
                viewStateSource.setValue(ChoosePatientViewState(listOf(zeroDataHandler.fromError(it)), null, false))
            }
            .untilCleared()
    }

    private fun onViewStateData(data: ViewStateData) {
        var viewState = data.viewState
        // The phone cell is appended after the existing cells only when the banner is enabled.
        if (data.isCovidBannerEnabled) {
            // withCells copies the other state fields, so only the cell list changes.
            viewState = ChoosePatientViewState.withCells(viewState, viewState.cells + CovidBannerCell(servicePhone))
        }
        viewStateSource.onNext(viewState)
        // A null or false flag skips both the onboarding screen and the EHR subscription.
        if (viewState.isUserAuthorized == true) {
            onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.ONLINE_BOOKING)
            // Disposing the previous subscription keeps at most one alive; every EHR change reloads.
            navigator?.disposeIfActive()
            // Each emission reruns loadUserData, and the resulting authorized state replaces this
            // subscription. Errors are logged and stop further reloads.
            navigator = patientRepository.repository.getEhrState()
                .subscribeOn(appointmentSourceProvider.referralSource)
                .observeOn(appointmentSourceProvider.appointmentSource)
                .subscribe({ loadUserData() }, Timber::e)
                .untilCleared()
        }
        // The first-attempt warning counts one more appointment attempt (ActionConsumer2 case 1); its
        // patient-type-screen event does not exist in the tree yet, so it is not sent here.
        if (data.displayFirstAttemptWarning) {
            // Runs on the background scheduler, and its result is discarded.
            featureToggleProvider.increaseAttemptsUseCase.repository.getScheduledAppointments()
                .subscribeOn(appointmentSourceProvider.referralSource).subscribe()
        }
    }

    /**
     * The field order matches the zip sources: authorization, toggles, the flag from the receipts
     * single, and the resolved service phone.
     */
    data class UserData(
        val isUserAuthorized: Boolean,
        val featureToggles: FeatureToggles,
        val isFirstAppointmentAttempt: Boolean,
        val servicePhone: String,
    )

    data class ViewStateData(
        @JvmField val viewState: ChoosePatientViewState,
        @JvmField val displayFirstAttemptWarning: Boolean,
        @JvmField val isCovidBannerEnabled: Boolean,
    )

    /**
     * Sends one analytics event whose Type parameter is the chosen creation type's paramValue.
     */
    fun trackPatientTypeSelected(args: AnalyticsEventsFactory.CreationPatientTypes) {
        analyticsTracker.setListener(
            AnalyticsEvent(
                "Create Appointment Patient type Step",
                AnalyticsParams.of("Type", args.paramValue)
            )
        )
    }
}
