/*
 * Backs a screen that tracks section clicks and loads banner cells for the selected EHR. Creating
 * it logs the clickMore event and hands the MORE screen to the onboarding delegate. loadBanners
 * clears the cells and fetches the selected EHR, then unwraps it with EhrModelOptionalMapper. It
 * passes the EHR and this view model to OnboardingBannerDataFunction, which builds the observable.
 * The subscription lasts only until the view model is cleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.internal.functions.Functions
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen

class OnboardingBannerViewModel(
    val schedulers: SchedulerProvider,
    val eventTracker: EventTracker,
    val valueHolder: ValueHolder8,
    val sourceHolder: ObserveSelectedEhrChatUnviewedMessageNotificationsCountUseCase,
    private val getSelectedEhrUseCase: GetSelectedEhrUseCase,
    val observeCurrentEhrRecommendationsAvailabilityUseCase: ContextBundle,
    val bannerStorage: DashboardBannerStore,
    val suggestionsCountersRepository: SuggestionsCountersRepository,
    val configurableBannerGetUseCase: ConfigurableBannerGetUseCase,
    val configurableBannerCloseUseCase: RepositoryHolder2,
    val featureToggles: FeatureToggleUseCase,
    val onboardingDynamicDelegate: OnboardingDelegate,
    val setupPinCodeWasSuggestedUseCase: SetupPinCodeWasSuggestedUseCase,
    val setupPinCodeSetSuggestedUseCase: SetupPinCodeSetSuggestedUseCase
) : BaseViewModel() {

    var patientData: AppointmentPatientData? = null
    /**
     * Starts as null; cellsLiveData exposes this same holder's source to observers.
     */
    val cells: StateHolder<List<Countable>> = StateHolder(null)
    val cellsLiveData: LiveData<List<Countable>> = cells.source

    init {
        eventTracker.track(AnalyticsEventsFactory.clickMore)
        onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.MORE)
    }

    fun trackSectionClick(sectionType: String) = eventTracker.track(
        AnalyticsEvent(
            eventName = "Click_section",
            eventParams = AnalyticsParams.of("Type", sectionType)
        )
    )

    fun loadBanners(loadData: Boolean) {
        // Cleared first so observers drop stale cells before the new load. A missing EHR ends in
        // ErrorConsumer rather than in new cells.
        cells.value = emptyList()
        getSelectedEhrUseCase.execute()
            .flatMap(EhrModelOptionalMapper)
            .subscribeOn(schedulers.io())
            .flatMapObservable(
                OnboardingBannerDataFunction(this, loadData),
            )
            .subscribe(Functions.emptyConsumer(), ErrorConsumer(2))
            .untilCleared()
    }
}
