package ru.syrivel.lk.payments.list.model

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap

import java.util.LinkedHashSet

import renrerel.kotlin.common.DO_NOTHING

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.domain.payments.PaymentExternalResult

import unnamed.AccountStateUseCase
import unnamed.ActionConsumer
import unnamed.BaseViewModel
import unnamed.CachedCompletable
import unnamed.ConvertServicesToInvoiceUseCase
import unnamed.DefaultErrorMessageFactory
import unnamed.DefaultToggleStore
import unnamed.EmptyCompletable
import unnamed.ErrorConsumer
import unnamed.ErrorMessageFactory
import unnamed.EventStream
import unnamed.FeatureToggles
import unnamed.FlatMapFunction
import unnamed.ForceReloadLoyaltyProgramUseCase
import unnamed.GetFeatureTogglesUseCase
import unnamed.GoogleAnalyticsEventTracker
import unnamed.IgnoreResultCompletable
import unnamed.ListMapper
import unnamed.LoadingState
import unnamed.LoyaltyFlagSource
import unnamed.LoyaltyProgramState
import io.reactivex.internal.operators.observable.ObservableMap
import unnamed.MappedSingle
import unnamed.MapperFunction
import unnamed.ObservableState
import unnamed.ObserveLoyaltyProgramForSelectedEhrUseCase
import unnamed.OnboardingDynamicDelegate
import unnamed.PaymentGateway
import unnamed.PaymentListItem
import unnamed.PaymentsAllResultModel
import unnamed.PaymentsCommand
import unnamed.PaymentsInteractor
import unnamed.PaymentsInteractorImpl
import unnamed.PaymentsLoader
import unnamed.PaymentsNavigator
import unnamed.RefreshNotifier
import unnamed.ResultConsumer
import unnamed.ResultMapper
import unnamed.SchedulersProvider
import unnamed.SingleZipper
import unnamed.StateConsumer
import unnamed.StateHolder
import unnamed.StateUpdateConsumer
import unnamed.ToggleStore
import unnamed.TransformedSingle
import unnamed.ViewModelConsumer
import unnamed.ViewModelErrorConsumer

/**
 * Представляет логику работы со списком счетов к оплате.
 */
class PaymentsListViewModel(
    loyaltyInfoState: AccountStateUseCase,
    cleanup: SchedulersProvider,
    errorMessageFactory: DefaultErrorMessageFactory,
    refreshSubject: RefreshNotifier,
    paymentsInteractor: PaymentsInteractorImpl,
    threadConfig: PaymentsLoader,
    navigator: PaymentsNavigator,
    toggleStore: DefaultToggleStore,
    loyaltyFlagSource: LoyaltyFlagSource,
    loadingState: LoadingState,
    paymentGateway: PaymentGateway,
    getFeatureTogglesUseCase: GetFeatureTogglesUseCase,
    observeLoyaltyProgramForSelectedEhrUseCase: ObserveLoyaltyProgramForSelectedEhrUseCase,
    getLoyaltyProgramFeatureFlagUseCase: ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory,
    googleAnalyticsEventTracker: GoogleAnalyticsEventTracker,
    forceReloadLoyaltyProgramUseCase: ForceReloadLoyaltyProgramUseCase,
    convertServicesToInvoiceUseCase: ConvertServicesToInvoiceUseCase,
    onboardingDynamicDelegate: OnboardingDynamicDelegate,
    result: PaymentExternalResult?
) : BaseViewModel() {

    var pendingOrderId: String? = null
    var pendingPayment: CachedCompletable? = null

    /** Счета, фичетоглы и статус программы лояльности, загруженные вместе. */
    data class LoadedResults(
        val invoices: PaymentsAllResultModel,
        val toggles: FeatureToggles,
        val loyaltyProgram: LoyaltyProgramResult.Status
    ) {
        /**
         * Prints under the name `DataContainer`, e.g. `DataContainer(invoices=…, toggles=…,
         * loyaltyProgram=…)`.
         */
        override fun toString(): String =
            "DataContainer(invoices=" + invoices + ", toggles=" + toggles + ", loyaltyProgram=" +
                loyaltyProgram + ")"
    }

    val loyaltyInfoState: AccountStateUseCase = loyaltyInfoState
    val cleanup: SchedulersProvider = cleanup
    val errorMessageFactory: ErrorMessageFactory = errorMessageFactory
    val refreshSubject: RefreshNotifier = refreshSubject
    val paymentsInteractor: PaymentsInteractor = paymentsInteractor
    val threadConfig: PaymentsLoader = threadConfig
    val navigator: PaymentsNavigator = navigator
    val toggleStore: ToggleStore = toggleStore
    val loyaltyFlagSource: LoyaltyFlagSource = loyaltyFlagSource
    val loadingState: LoadingState = loadingState
    val paymentGateway: PaymentGateway = paymentGateway
    val getFeatureTogglesUseCase: GetFeatureTogglesUseCase = getFeatureTogglesUseCase
    val observeLoyaltyProgramUseCase: ObserveLoyaltyProgramForSelectedEhrUseCase =
        observeLoyaltyProgramForSelectedEhrUseCase
    val loyaltyFlagSourceUseCase: ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory =
        getLoyaltyProgramFeatureFlagUseCase
    val analyticsTracker: GoogleAnalyticsEventTracker = googleAnalyticsEventTracker
    val forceReloadLoyaltyUseCase: ForceReloadLoyaltyProgramUseCase = forceReloadLoyaltyProgramUseCase
    val convertServicesToInvoiceUseCase: ConvertServicesToInvoiceUseCase = convertServicesToInvoiceUseCase
    val onboardingDelegate: OnboardingDynamicDelegate = onboardingDynamicDelegate

    val ehrsSubject = StateHolder<List<PaymentListItem>>(null)

    /**
     * This is the same holder as `ehrsSubject`, exposed as read-only observable state.
     */
    val invoicesSubject = ehrsSubject.value as ObservableState<List<PaymentListItem>>

    val loyaltyProgramSubject = StateHolder<LoyaltyProgramState>(LoyaltyProgramState.Primary)
    val loyaltyProgram = loyaltyProgramSubject.value as ObservableState<LoyaltyProgramState>

    var ehrIds: List<Long> = emptyList()

    val ehrIdsSubject = StateHolder<List<EhrModel>>(emptyList())

    val refreshTrigger = EventStream<PaymentsCommand>()
    val refreshSubjectLive = refreshTrigger
    val subscriptions = LinkedHashSet<Any>()
    var loyaltyInfo: LoyaltyInfo = LoyaltyInfo(0, false)

    init {
        // The payment result must be handled before the first load, because `loadResults` reads
        // `pendingPayment` only once, when a load starts.
        if (result != null)
            handlePaymentResult(
                result = result,
                callback = DO_NOTHING
            )
        loadAndRun { launch() }
        onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.FINANCE)
    }

    private fun launch() {
        val interactor = paymentsInteractor

        untilCleared(
            ObservableMap(
                interactor.observeEhrs()
                    .subscribeOn(cleanup.io()),
                ListMapper()
            )
                .subscribe(
                    StateConsumer(
                        ehrIdsSubject,
                        1
                    )
                )
        )

        val observer = LambdaObserver(
            StateUpdateConsumer(
                10,
                ehrsSubject
            ),
            ErrorConsumer(2)
        )
        // This subscription belongs to the interactor, not to `untilCleared`, so it is released
        // through the interactor in `onCleared`.
        interactor.observeItems()
            .share()
            .subscribe(observer)
        interactor.addDisposable(observer)

        // The loader is set only after the item and update streams are subscribed.
        interactor.setLoader(::loadResults)

        interactor.addDisposable(
            interactor.observeUpdates()
                .share()
                .subscribe(
                    ViewModelConsumer(3, this)
                )
        )

        loadingState.markLoaded()
    }

    /**
     * Дожидается сохранения оплаченного заказа (если он есть),
     * затем загружает счета, фичетоглы и статус программы лояльности.
     */
    private fun loadResults() = run {
        // The queued order save is taken and cleared here, so only the next load waits for it.
        // With none queued, an empty completable lets the load start at once.
        val pending = pendingPayment ?: EmptyCompletable.INSTANCE
        pendingPayment = null
        val awaitPayment = CachedCompletable(pending)
        val schedulers = cleanup
        val invoices = threadConfig.repository.loadAll()
        val toggles = getFeatureTogglesUseCase.execute()
        // При ошибке загрузки программы лояльности подставляется статус ошибки
        val loyaltyStatus = MappedSingle(
            SingleFlatMap(loyaltyFlagSourceUseCase.execute(), FlatMapFunction(1, this)),
            ResultMapper(13, this)
        )
            .onErrorReturnItem(LoyaltyProgramResult.Status.Error(null, null))
        // If either invoices or toggles fail, the zipped result fails. Loyalty status cannot fail
        // it, because its errors become `Status.Error`.
        val results = SingleZipper.zip(
            schedulers::io,
            invoices,
            toggles,
            loyaltyStatus,
            ::LoadedResults
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
        // Invoices, toggles and loyalty status are requested only after the order save completes,
        // so the list is loaded after the paid order is stored. An error from the save ends the
        // chain before the results are loaded.
        awaitPayment.andThen(
            SingleMap(
                TransformedSingle(results, MapperFunction(3, this)),
                ResultConsumer(7, this)
            )
        )
    }

    fun reload(force: Boolean) {
        loadAndRun { paymentsInteractor.reload(force) }
    }

    /**
     * The action runs on the main scheduler and only after the account state fetch succeeds. On
     * failure it does not run, and the error goes to the error consumer.
     */
    fun loadAndRun(action: () -> Unit) {
        val schedulers = cleanup
        val source = loyaltyInfoState.repository.fetch()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
        val observer = ConsumerSingleObserver(
            ActionConsumer(
                this,
                action
            ),
            ViewModelErrorConsumer(5, this)
        )
        source.subscribe(observer)
        untilCleared(observer)
    }

    override fun onCleared() {
        super.onCleared()
        paymentsInteractor.clear()
    }

    fun handleZeroData() {
        // With a pending order, the loyalty program reload is started in the background, and the
        // refresh below does not wait for it.
        if (pendingOrderId != null) {
            // Принудительно перезагружаем программу лояльности и обновляем данные
            val useCase = forceReloadLoyaltyUseCase
            CachedCompletable(
                IgnoreResultCompletable(
                    MappedSingle(useCase.repository.forceReload(), MapperFunction(13, useCase))
                )
                    .subscribeOn(cleanup.io())
            ).subscribe()

            paymentsInteractor.refresh()
        } else {
            // With no pending order, the full wiring in `launch` runs again after the account
            // state is fetched.
            loadAndRun { launch() }
        }
    }

    fun handlePaymentResult(
        result: PaymentExternalResult,
        callback: () -> Unit
    ) {
        when (result) {
            is PaymentExternalResult.Success -> {
                // Only a successful result with a non-null payment id queues an order save. A
                // success without an id sets `pendingPayment` to null and drops any earlier queued
                // save. Other results leave it unchanged.
                pendingPayment = result.paymentId?.let { order ->
                    CachedCompletable(
                        paymentGateway.repository.saveOrder(order)
                            .subscribeOn(cleanup.io())
                    )
                }
            }
            else -> {}
        }
        // The callback runs at once and does not wait for the queued save.
        callback()
    }
}
