package ru.syrivel.lk.settings.model

import androidx.lifecycle.MediatorLiveData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlin.jvm.internal.Ref
import ru.syrivel.lk.common.view.zerodata.AbTestingPresenter
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.settings.model.builders.SettingCellsBuilder
import timber.log.Timber
import unnamed.AbTestingContract
import unnamed.AnalyticsTracker
import unnamed.ApiHolder
import unnamed.AppointmentRepository
import unnamed.AppointmentSourceProvider
import unnamed.Countable
import unnamed.DeleteBankCardUseCase
import unnamed.DisposableViewModel
import unnamed.DoctorCellData
import unnamed.DynamicOnboardingController
import unnamed.EhrIdSource
import unnamed.EhrObserver
import unnamed.EhrSettingsChangeConsumer
import unnamed.ErrorConsumer
import unnamed.FailureConsumer
import unnamed.FeatureToggleUseCase
import unnamed.FingerprintSettingsUseCase
import unnamed.FirstSourceObserver
import unnamed.ForceUpdateEhrListUseCase
import unnamed.FragmentHolder
import unnamed.GetMainEhrUseCase
import unnamed.ItemTypes
import unnamed.LiveDataTransforms
import unnamed.LoyaltyProgramFlatMapper
import unnamed.LoyaltyStatusMapper
import unnamed.MappedSingle
import unnamed.ObserveEhrSettingsChangeUseCase
import unnamed.PatientRepository
import unnamed.ProfileCellsSideEffect
import unnamed.ProfileErrorConsumer
import unnamed.ResourceProvider
import unnamed.SchedulerProvider
import unnamed.SchedulerZip
import unnamed.SecondSourceObserver
import unnamed.SelectedEhrConsumer
import unnamed.SessionService
import unnamed.SetSelectedEhrUseCase
import unnamed.SettingsCellsCombiner
import unnamed.SingleLiveEvent
import unnamed.SingleSideEffect
import unnamed.StateHolder
import unnamed.StateHolderConsumer
import unnamed.StateValueConsumer
import unnamed.ThrowableHandler
import unnamed.ToggleFlags
import unnamed.WrappedModel

class SettingsViewModel(
    router: FragmentHolder,
    val patientRepository: PatientRepository,
    val schedulers: SchedulerProvider,
    val resourceProvider: ResourceProvider,
    mailManager: AbTestingPresenter,
    val cellsBuilder: SettingCellsBuilder,
    val featureFlagWorker: SessionService,
    val loyaltyWorker: AppointmentRepository,
    val forceUpdateEhrListUseCase: ForceUpdateEhrListUseCase,
    val listCellsBuilder: FingerprintSettingsUseCase,
    val observeEhr: EhrObserver,
    observeEhrSettingsChangeUseCase: ObserveEhrSettingsChangeUseCase,
    val doctorCellData: DoctorCellData,
    val getLoyaltyProgramFeatureFlagUseCase: LoyaltyFlagSingleFactory,
    val getMainEhrUseCase: GetMainEhrUseCase,
    val getFeatureTogglesUseCase: FeatureToggleUseCase,
    val googleAnalyticsEventTracker: AnalyticsTracker,
    val getPaymentConfigUseCase: WrappedModel,
    val deleteBankCardUseCase: DeleteBankCardUseCase,
    observeSelectedEhr: EhrIdSource,
    val setSelectedEhrUseCase: SetSelectedEhrUseCase,
    val observeLoyaltyProgramForSelectedEhrUseCase: ApiHolder,
    val getSelectedEhrIdUseCase: AppointmentSourceProvider,
    val onboardingDynamicDelegate: DynamicOnboardingController
) : DisposableViewModel() {

    var logoutDisposable: Disposable? = null
    var fetchListDisposable: Disposable? = null
    val mailManager: AbTestingContract = mailManager
    val indexLiveData = StateHolder<List<Countable>>(null)
    val products = StateHolder<List<Countable>>(null)
    val travelPlust = StateHolder<ItemTypes>(null)

    val eventMutable = SingleLiveEvent<ToggleFlags>()
    /**
     * This exposes the same SingleLiveEvent instance as eventMutable under a second name.
     */
    val events: SingleLiveEvent<ToggleFlags> = eventMutable

    /**
     * All init subscriptions run on the io scheduler and are disposed when the ViewModel is
     * cleared.
     */
    init {
        observeSelectedEhr.observeEhrIds()
            .subscribeOn(schedulers.io())
            .subscribe(SelectedEhrConsumer(7, this), ErrorConsumer(4))
            .untilCleared()

        observeEhrSettingsChangeUseCase.repository.observeChanges()
            .subscribeOn(schedulers.io())
            .subscribe(EhrSettingsChangeConsumer(8, this), FailureConsumer(3))
            .untilCleared()

        // combineLatest emits only after all three sources have emitted once. Cells are then
        // rebuilt whenever the router source or the patient repository emits. The loyalty flag
        // comes from a Single, so it is read once for this subscription.
        Observable.combineLatest(
            router.source.observeDebounced(),
            patientRepository.observe(),
            getLoyaltyProgramFeatureFlagUseCase.buildSingle()
                .toObservable(),
            SettingsCellsCombiner(cellsBuilder)
        )
            .subscribeOn(schedulers.io())
            .subscribe(StateHolderConsumer(indexLiveData, 3), ThrowableHandler(4))
            .untilCleared()

        // The profiles onboarding screen is marked as viewed every time this ViewModel is created.
        onboardingDynamicDelegate.markViewed(OnboardingDynamicScreen.PROFILES)
    }

    fun disableFingerprint() {
        // A previous disable request is disposed before a new one starts, so only the latest
        // request stays subscribed.
        logoutDisposable?.dispose()
        listCellsBuilder.delegate.setFingerprintEnabled(false)
            .subscribeBy(onError = Timber.Forest::e)
            .also { logoutDisposable = it.untilCleared() }
    }

    fun loadProfile(shouldFetchInfo: Boolean) {
        // Any earlier load is disposed first, so a slower previous request cannot overwrite
        // products after a newer one.
        fetchListDisposable?.dispose()

        SingleSideEffect(
            SchedulerZip.zip(
                schedulers::io,
                if (shouldFetchInfo) {
                    forceUpdateEhrListUseCase.delegate.forceUpdate()
                } else {
                    loyaltyWorker.delegate.getEhrModels()
                },
                MappedSingle(
                    getLoyaltyProgramFeatureFlagUseCase.buildSingle()
                        .flatMap(LoyaltyProgramFlatMapper(7, this)),
                    LoyaltyStatusMapper(15, this)
                )
                    .onErrorReturnItem(LoyaltyProgramResult.Status.Error(null, null)),
                getPaymentConfigUseCase.delegate.getConfig(),
                getSelectedEhrIdUseCase.getSelectedEhrId(),
                getFeatureTogglesUseCase.getFeatureToggles()
            ) { profile: List<EhrModel>, loyaltyProgram, paymentConfig, ehrId: EhrId, featureToggles ->

                val shouldShowLoyaltyBanner = featureToggles.manzanaBanner.isUnset && paymentConfig.isEnabled

                return@zip cellsBuilder.buildCells(
                    ehrId = ehrId.describeValue,
                    ehrs = profile,
                    mcpChinaPartner = loyaltyProgram,
                    shouldShowLoyaltyBanner = shouldShowLoyaltyBanner,
                    paymentConfig = featureToggles
                )
            },
            ProfileCellsSideEffect(12, this)
        )
            .subscribeOn(schedulers.io())
            .subscribe(
                StateValueConsumer(8, products),
                ProfileErrorConsumer(7, this)
            )
            .also { fetchListDisposable = it.untilCleared() }
    }

    fun listCellsLiveData(): MediatorLiveData<List<Countable>> {
        val source1 = products.liveData
        val source2 = indexLiveData.liveData

        // Keeps the latest value of each source and emits them together as a pair
        val combined = MediatorLiveData<Pair<List<Countable>, List<Countable>>>()
        // These holders keep the latest value of each source, so either observer can pair its new
        // value with the other source's last one.
        val lastValue1 = Ref.ObjectRef<List<Countable>>()
        val lastValue2 = Ref.ObjectRef<List<Countable>>()
        combined.addSource(source1, FirstSourceObserver(lastValue1, lastValue2, combined))
        combined.addSource(source2, SecondSourceObserver(lastValue2, lastValue1, combined))

        // The merged list puts the indexLiveData cells (second) ahead of the products cells
        // (first).
        return LiveDataTransforms.map(combined) { (first, second) ->
            second + first
        }
    }
}
