/*
 * Builds the settings screen's cell lists and tracks logout and card-deletion progress.
 * Construction starts three background subscriptions: two watch EHR ids and EHR state, and a
 * combineLatest feeds indexLiveData. setLoading fetches five single values, posts the main EHR and
 * fills cellsLiveData. listCellsLiveData merges both lists with the index cells first. Each
 * subscription is registered through untilCleared, and the logout and deletion callbacks report
 * through travelPlust and mutableEvents.
 */
package ru.syrivel.lk.settings.model

import androidx.lifecycle.MediatorLiveData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxkotlin.subscribeBy
import kotlin.jvm.internal.Ref
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.settings.model.builders.SettingCellsBuilder
import timber.log.Timber
import unnamed.AnalyticsTracker
import unnamed.ApiHolder
import unnamed.CallbackDispatcher
import unnamed.DispatchingCallback
import unnamed.CallbackDispatcher3
import unnamed.CompletableProvider
import unnamed.ForceUpdateEhrListUseCase
import unnamed.Countable
import unnamed.DisposableViewModel
import unnamed.DoctorCellData
import unnamed.DynamicOnboardingController
import unnamed.EhrIdSource
import unnamed.ErrorConsumer
import unnamed.ErrorStateMapper
import unnamed.FeatureToggleUseCase
import unnamed.FirstSourceObserver
import unnamed.FragmentHolder
import unnamed.GetMainEhrUseCase
import unnamed.GetSelectedEhrIdUseCase
import unnamed.IndexedCallback
import unnamed.ItemTypes
import unnamed.ObserveEhrSettingsChangeUseCase
import unnamed.PairEmitter
import unnamed.ResourceProvider
import unnamed.ResultProvider
import unnamed.SchedulerProvider
import unnamed.SessionService
import unnamed.SettingsCellsMapper
import unnamed.SetupPinCodeSetSuggestedUseCase
import unnamed.SourceHolder
import unnamed.SpannableHelper
import unnamed.SingleLiveEvent
import unnamed.StateHolder
import unnamed.SwitchConsumer4
import unnamed.SwitchingConsumer3
import unnamed.SwitchingLambda
import unnamed.ThreePartHolder
import unnamed.ThrowableHandler
import unnamed.ToggleFlags
import unnamed.ValueHolder35
import unnamed.ViewActionConsumer
import unnamed.ViewHelpers2.mapLiveData
import unnamed.ViewState2
import unnamed.ViewUtils.Companion.findMainEhr
import unnamed.WrappedModel

class SettingsViewModel(
    router: FragmentHolder,
    val patientRepository: ResultProvider,
    val schedulers: SchedulerProvider,
    val resourceProvider: ResourceProvider,
    mailManager: DefaultZeroDataFactory,
    val cellsBuilder: SettingCellsBuilder,
    val featureFlagWorker: SessionService,
    val loyaltyWorker: SourceHolder,
    val forceUpdateEhrListUseCase: ForceUpdateEhrListUseCase,
    val listCellsBuilder: FragmentHolder,
    val observeEhr: SetupPinCodeSetSuggestedUseCase,
    observeEhrSettingsChangeUseCase: ObserveEhrSettingsChangeUseCase,
    val doctorCellData: DoctorCellData,
    val getLoyaltyProgramFeatureFlagUseCase: LoyaltyFlagSingleFactory,
    val getMainEhrUseCase: GetMainEhrUseCase,
    val getFeatureTogglesUseCase: FeatureToggleUseCase,
    @JvmField val googleAnalyticsEventTracker: AnalyticsTracker,
    val getPaymentConfigUseCase: WrappedModel,
    val deleteBankCardUseCase: ThreePartHolder,
    observeSelectedEhr: EhrIdSource,
    val setSelectedEhrUseCase: ValueHolder35,
    val loyaltyProgramUseCase: ApiHolder,
    val getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    val onboardingDynamicDelegate: DynamicOnboardingController,
    val logoutInteractor: CompletableProvider
) : DisposableViewModel() {

    /**
     * Holds the subscription from disableFingerprint, which disposes it before each new call so
     * only the latest one stays live.
     */
    var logoutDisposable: Disposable? = null
    /**
     * Holds the latest setLoading subscription so the next call can dispose it.
     */
    var fetchListDisposable: Disposable? = null
    /**
     * The constructor's mailManager exposed under the ErrorStateMapper type, so
     * DefaultZeroDataFactory must be assignable to it.
     */
    val zeroDataState: ErrorStateMapper = mailManager
    /**
     * Filled only by the combineLatest in init, and null until that stream first emits.
     */
    val indexLiveData = StateHolder<List<Countable>>(null)
    /**
     * Filled only by setLoading, and null until the first load succeeds.
     */
    val cellsLiveData = StateHolder<List<Countable>>(null)
    /**
     * Starts at null and is set by onLogoutStarted and onLogoutCompleted.
     */
    val travelPlust = StateHolder<ItemTypes>(null)
    /** The main EHR of the last loaded list (the email cell's dialog edits its address). */
    val mainEhr = StateHolder<EhrModel>(null)

    /**
     * Receives the logout error state and the Empty state after a card deletion, both as one-shot
     * events.
     */
    val mutableEvents = SingleLiveEvent<ViewState2>()
    /**
     * This exposes the same SingleLiveEvent instance as mutableEvents under a second name.
     */
    @JvmField val events: SingleLiveEvent<ViewState2> = mutableEvents

    /**
     * Subscriptions start as soon as the view model is built, and each is subscribed on the io
     * scheduler.
     */
    init {
        observeSelectedEhr.observeEhrIds()
            .subscribeOn(schedulers.io())
            .subscribe(ViewActionConsumer(7, this), ErrorConsumer(4))
            .untilCleared()

        observeEhrSettingsChangeUseCase.repository.getEhrState()
            .subscribeOn(schedulers.io())
            .subscribe(SwitchingConsumer3(8, this), ErrorConsumer(3))
            .untilCleared()

        // combineLatest calls SettingsCellsMapper only after all three sources have emitted once.
        // The loyalty flag single becomes a one-item observable, so later query emissions reuse
        // its single value. For example, queries "a" then "ab" map twice with the same patient
        // data and flag.
        Observable.combineLatest(
            router.host.getDebouncedQuery(),
            patientRepository.provide(),
            getLoyaltyProgramFeatureFlagUseCase.createSingle()
                .toObservable(),
            SettingsCellsMapper(cellsBuilder)
        )
            .subscribeOn(schedulers.io())
            .subscribe(SwitchingLambda(3, indexLiveData), ThrowableHandler(4))
            .untilCleared()

        // Called after the subscriptions above are in place.
        onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.PROFILES)
    }

    /**
     * Errors from setLoadingVisible(false) are only logged, and the screen gets no event for them.
     */
    fun disableFingerprint() {
        logoutDisposable?.dispose()
        listCellsBuilder.host.setLoadingVisible(false)
            .subscribeBy(onError = Timber::e)
            .also { logoutDisposable = it.untilCleared() }
    }

    /**
     * The suppression covers the cast of CallbackDispatcher to a Function from Boolean to a status
     * Single.
     */
    @Suppress("UNCHECKED_CAST")
    fun setLoading(shouldFetchInfo: Boolean) {
        // Any earlier load is disposed first, so a slower previous request cannot overwrite
        // cellsLiveData after a newer one.
        fetchListDisposable?.dispose()

        // The whole chain runs SwitchConsumer4 when it is subscribed. For the loyalty input, the
        // flag single is flat-mapped through CallbackDispatcher to a status, and
        // CallbackDispatcher3 runs on success. onErrorReturnItem turns any error there into
        // Status.Error(null, null), so a loyalty failure still yields a value for the lambda.
        SingleDoOnSubscribe(
            SpannableHelper.zipFiveSinglesWith(
                schedulers::io,
                if (shouldFetchInfo) {
                    // When shouldFetchInfo is true, the EHR list comes from the force-update flow.
                    forceUpdateEhrListUseCase.delegate.getEhrListFlow()
                } else {
                    // When it is false, the list is read from loyaltyWorker's source instead.
                    loyaltyWorker.source.getEhrList()
                },
                SingleDoOnSuccess<LoyaltyProgramResult.Status>(
                    getLoyaltyProgramFeatureFlagUseCase.createSingle()
                        .flatMap(CallbackDispatcher(7, this) as Function<Boolean, Single<LoyaltyProgramResult.Status>>),
                    CallbackDispatcher3(15, this)
                )
                    .onErrorReturnItem(LoyaltyProgramResult.Status.Error(null, null)),
                getPaymentConfigUseCase.model.getConfig(),
                getSelectedEhrIdUseCase.getSelectedEhrId(),
                getFeatureTogglesUseCase.fetchToggles()
            ) { profile: List<EhrModel>, loyaltyProgram: LoyaltyProgramResult.Status, paymentConfig: ToggleFlags, ehrId: EhrId, featureToggles ->

                val addBankCards = featureToggles.finances.bankCardsSavingEnabled && paymentConfig.isShowBox
                // Bank card cells need both the feature toggle and the payment config. For
                // example, bankCardsSavingEnabled true with isShowBox false gives false. The main
                // EHR is posted, not set, because this lambda runs off the main thread, and it is
                // looked up in a mutable copy of the list.
                mainEhr.post(findMainEhr(profile.toMutableList()))

                // The built list goes to SwitchingLambda with cellsLiveData, the same pairing init
                // uses for indexLiveData. Errors go to IndexedCallback.
                return@zipFiveSinglesWith cellsBuilder.buildCells(
                    ehrId.value,
                    profile,
                    loyaltyProgram,
                    addBankCards,
                    featureToggles
                )
            },
            SwitchConsumer4(12, this)
        )
            .subscribeOn(schedulers.io())
            .subscribe(
                SwitchingLambda(3, cellsLiveData),
                IndexedCallback(7, this)
            )
            .also { fetchListDisposable = it.untilCleared() }
    }

    /** The logout request is subscribed: travelPlust's EmptyItemType makes the screen show its wait dialog. */
    fun onLogoutStarted() = travelPlust.post(ItemTypes.EmptyItemType)

    /** Logout is done: travelPlust's LoadingItemType makes the screen reset analytics and local session data. */
    fun onLogoutCompleted() = travelPlust.post(ItemTypes.LoadingItemType)

    /**
     * postValue lets this be called from a background thread.
     */
    fun onLogoutFailed(error: Throwable) {
        Timber.e(error)
        mutableEvents.postValue(ViewState2.ErrorState(null, error))
    }

    /** The card is deleted and the EHRs reloaded: Empty closes the wait dialog. */
    fun onBankCardDeleted() = mutableEvents.setValue(ViewState2.Empty)

    /**
     * Hands the error to DispatchingCallback rather than handling it here.
     */
    fun onBankCardDeleteFailed(error: Throwable) = DispatchingCallback(5, this).accept(error)

    /**
     * Each call builds a new mediator with its own stored values, so separate callers share only
     * the two source LiveData.
     */
    fun listCellsLiveData(): MediatorLiveData<List<Countable>> {
        val source1 = cellsLiveData.liveData
        val source2 = indexLiveData.liveData

        // Keeps the latest value of each source and emits them together as a pair
        val combined = MediatorLiveData<Pair<List<Countable>, List<Countable>>>()
        // These refs keep the latest list from each source between emissions.
        val lastValue1 = Ref.ObjectRef<List<Countable>>()
        val lastValue2 = Ref.ObjectRef<List<Countable>>()
        combined.addSource(source1, FirstSourceObserver(lastValue1, lastValue2, combined))
        // The second observer gets the refs in swapped order, so both observers can emit a pair.
        // For example, index cells [A, B] and loaded cells [C] map to [A, B, C].
        combined.addSource(source2, PairEmitter(lastValue2, lastValue1, combined))

        // The merged list puts the indexLiveData cells (second) ahead of the cellsLiveData cells
        // (first).
        return combined.mapLiveData { (first, second) ->
            second + first
        }
    }
}
