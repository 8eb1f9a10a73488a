/*
 * Drives the payments list screen: on construction it turns an optional external payment result
 * into a pending order save, fetches the account state through loadAndRun, and then runs launch.
 * launch pipes the interactor's EHR and cell streams into StateHolders and installs loadResults as
 * the page loader. loadResults waits for any pending save, then zips invoices, feature toggles and
 * loyalty status into one LoadedResults. pendingPayment is shared: handlePaymentResult sets it and
 * loadResults takes and clears it. isLaunched lets handleZeroData choose between starting the
 * wiring and only restarting loading.
 */
package ru.syrivel.lk.payments.list.model

import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.single.SingleDoOnEvent
import io.reactivex.subjects.PublishSubject
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import unnamed.Countable
import unnamed.EhrRecords
import unnamed.DispatchingCallback
import unnamed.SummaryItemKind
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap

import java.util.LinkedHashSet

import renrerel.kotlin.common.DO_NOTHING

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen
import ru.syrivel.lk.domain.payments.PaymentExternalResult

import unnamed.AnalyticsTracker
import unnamed.ApiHolder
import unnamed.AppointmentSourceProvider
import unnamed.BaseViewModel
import io.reactivex.internal.operators.completable.CompletableCache
import unnamed.DispatchConsumer
import unnamed.DispatchingConsumer
import unnamed.DispatchingConsumer3
import unnamed.DynamicOnboardingController
import unnamed.PagedEhrDelegate
import unnamed.ScreenState8
import unnamed.ExceptionMessageMapper
import unnamed.FeatureToggles
import unnamed.FeatureTogglesHolder
import unnamed.LoyaltyPaymentsMapper
import io.reactivex.internal.operators.observable.ObservableMap
import unnamed.OnActionListener
import unnamed.PayloadHolder4
import unnamed.PaymentsAllResultModel
import unnamed.PaymentsInvoiceMapper
import unnamed.PaymentsZeroDataView
import unnamed.ResultPair
import unnamed.ServiceInfoConsumer
import unnamed.ServiceNameResolver
import unnamed.Session2
import unnamed.SessionService
import unnamed.StateHolder
import unnamed.SwitchedCallback2
import unnamed.ValueHolder10
import unnamed.ValueHolder21
import unnamed.ViewState6

/**
 * Представляет логику работы со списком счетов к оплате.
 */
class PaymentsListViewModel(
    loyaltyInfoState: ValueHolder21,
    cleanup: AppointmentSourceProvider,
    errorMessageFactory: ExceptionMessageMapper,
    eventTracker: SessionService,
    paymentsInteractor: PagedEhrDelegate,
    threadConfig: PayloadHolder4,
    toggleStore: ServiceNameResolver,
    navigator: PaymentsZeroDataView,
    loyaltyFlagSource: PaymentsInvoiceMapper,
    loadingState: OnActionListener,
    paymentGateway: Session2,
    getFeatureTogglesUseCase: FeatureTogglesHolder,
    observeLoyaltyProgramForSelectedEhrUseCase: ApiHolder,
    getLoyaltyProgramFeatureFlagUseCase: ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory,
    googleAnalyticsEventTracker: AnalyticsTracker,
    forceReloadLoyaltyProgramUseCase: ResultPair,
    convertServicesToInvoiceUseCase: ValueHolder10,
    onboardingDynamicDelegate: DynamicOnboardingController,
    result: PaymentExternalResult?
) : BaseViewModel() {

    /**
     * handleZeroData branches on this: when it is non-null it forces a loyalty reload and refresh;
     * otherwise it goes through loadAndRun.
     */
    var pendingOrderId: String? = null
    /**
     * Set by handlePaymentResult and consumed by the next loadResults, which nulls it, so only one
     * load awaits a given save; null means there is nothing to await.
     */
    var pendingPayment: CompletableCache? = null
    /**
     * Set to true as soon as launch starts; handleZeroData reads it to pick between
     * loadingState.onAction() and a full launch.
     */
    private var isLaunched = false

    /** Счета, фичетоглы и статус программы лояльности, загруженные вместе. */
    data class LoadedResults(
        val invoices: PaymentsAllResultModel,
        val toggles: FeatureToggles,
        val loyaltyProgram: LoyaltyProgramResult.Status
    ) {
        override fun toString(): String =
            "DataContainer(invoices=" + invoices + ", toggles=" + toggles + ", loyaltyProgram=" +
                loyaltyProgram + ")"
    }

    /**
     * Each constructor parameter is kept in a public property; a few are renamed, e.g.
     * observeLoyaltyProgramForSelectedEhrUseCase is stored as observeLoyaltyProgramUseCase.
     */
    val loyaltyInfoState: ValueHolder21 = loyaltyInfoState
    val cleanup: AppointmentSourceProvider = cleanup
    val errorMessageFactory: ExceptionMessageMapper = errorMessageFactory
    val eventTracker: SessionService = eventTracker
    val paymentsInteractor: PagedEhrDelegate = paymentsInteractor
    val threadConfig: PayloadHolder4 = threadConfig
    val navigator: PaymentsZeroDataView = navigator
    val toggleStore: ServiceNameResolver = toggleStore
    val loyaltyFlagSource: PaymentsInvoiceMapper = loyaltyFlagSource
    val loadingState: OnActionListener = loadingState
    val paymentGateway: Session2 = paymentGateway
    val getFeatureTogglesUseCase: FeatureTogglesHolder = getFeatureTogglesUseCase
    val observeLoyaltyProgramUseCase: ApiHolder =
        observeLoyaltyProgramForSelectedEhrUseCase
    val loyaltyFlagSourceUseCase: ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory =
        getLoyaltyProgramFeatureFlagUseCase
    val analyticsTracker: AnalyticsTracker = googleAnalyticsEventTracker
    val forceReloadLoyaltyUseCase: ResultPair = forceReloadLoyaltyProgramUseCase
    val convertServicesToInvoiceUseCase: ValueHolder10 = convertServicesToInvoiceUseCase
    val onboardingDelegate: DynamicOnboardingController = onboardingDynamicDelegate

    /**
     * Starts with a null state; launch feeds every list from interactor.cellsLiveData into its
     * relay.
     */
    val ehrsSubject = StateHolder<List<Countable>>(null)

    /**
     * The same instance as ehrsSubject, so both names observe one list.
     */
    val invoicesSubject: StateHolder<List<Countable>> = ehrsSubject

    // Its state type is lost; SummaryItemKind is the tree's Primary/Secondary/Tertiary state.
    val loyaltyProgramSubject = StateHolder<SummaryItemKind>(SummaryItemKind.Primary)
    val loyaltyProgram = loyaltyProgramSubject.state

    var ehrIds: List<Long> = emptyList()

    /**
     * Starts empty and is filled in launch from observeEhrs, keeping only each record set's ehrs
     * list.
     */
    val ehrIdsSubject = StateHolder<List<EhrModel>>(emptyList())

    /** Refresh state of the list: Idle, Timed (last update) or Failure (message). */
    val refreshSubject = StateHolder<ViewState6>(ViewState6.Idle)

    /**
     * refreshSubjectLive is the same PublishSubject, which does not replay, so a subscriber sees
     * only signals emitted after it subscribes.
     */
    val refreshTrigger = PublishSubject.create<Unit>()
    val refreshSubjectLive = refreshTrigger
    val subscriptions = LinkedHashSet<Any>()
    var loyaltyInfo: LoyaltyInfo = LoyaltyInfo(0, false)

    /** Turning the chosen services into an invoice: Timed(invoice id) when done, Failure(message). */
    val invoiceSubject = StateHolder<ViewState6>(null)

    /** The support phone the services error dialog offers; unset until it is known. */
    lateinit var phone: String
    /**
     * Lets callers test before reading phone, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    val isPhoneInitialized get() = ::phone.isInitialized

    /**
     * The payment result is handled first, so pendingPayment is already set before any page load
     * can run loadResults.
     */
    init {
        if (result != null)
            handlePaymentResult(
                result = result,
                callback = DO_NOTHING
            )
        loadAndRun { launch() }
        onboardingDynamicDelegate.handleScreen(OnboardingDynamicScreen.FINANCE)
    }

    /**
     * Wires the interactor streams; untilCleared and interactor.register tie the subscriptions to
     * the ViewModel or the interactor.
     */
    private fun launch() {
        isLaunched = true
        val interactor = paymentsInteractor

        // observeEhrs is subscribed on referralSource, and each emission is mapped to its ehrs
        // list and pushed into ehrIdsSubject.
        untilCleared(
            ObservableMap(
                interactor.observeEhrs()
                    .subscribeOn(cleanup.referralSource),
                Function<EhrRecords, List<EhrModel>> { it.ehrs }
            )
                .subscribe(ehrIdsSubject.relay)
        )

        // Forwards each list into ehrsSubject.relay; errors go to RxJava's default ERROR_CONSUMER,
        // and completion and subscription callbacks do nothing.
        val observer = LambdaObserver<List<Countable>>(
            ehrsSubject.relay,
            Functions.ERROR_CONSUMER,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // share() multicasts, so later subscribers reuse the one upstream subscription.
        interactor.cellsLiveData
            .share()
            .subscribe(observer)
        interactor.register(observer)

        // Installed before loadingState.onAction() at the end of launch.
        interactor.setPageLoader { loadResults() }

        interactor.register(
            interactor.refreshState
                .share()
                .subscribe(
                    SwitchedCallback2(3, this)
                )
        )

        loadingState.onAction()
    }

    /**
     * Дожидается сохранения оплаченного заказа (если он есть),
     * затем загружает счета, фичетоглы и статус программы лояльности.
     */
    private fun loadResults() = run {
        // Without a pending save this is CompletableEmpty, which completes immediately, so the
        // load starts at once.
        val pending = pendingPayment ?: CompletableEmpty.INSTANCE
        pendingPayment = null
        // Wrapping the save in CompletableCache means it runs at most once, however many times the
        // chain is subscribed.
        val awaitPayment = CompletableCache(pending)
        val schedulers = cleanup
        val invoices = threadConfig.payload.getPayments()
        val toggles = getFeatureTogglesUseCase.fetchToggles()
        // При ошибке загрузки программы лояльности подставляется статус ошибки
        @Suppress("UNCHECKED_CAST")
        val loyaltyStatus = SingleDoOnSuccess(
            SingleFlatMap(
                loyaltyFlagSourceUseCase.createSingle(),
                LoyaltyPaymentsMapper(1, this) as Function<Boolean, Single<LoyaltyProgramResult.Status>>
            ),
            DispatchingConsumer3(13, this) as Consumer<LoyaltyProgramResult.Status>
        )
            .onErrorReturnItem(LoyaltyProgramResult.Status.Error(null, null))
        // Emits only when all three succeed; an error from invoices or toggles fails the whole
        // result. Work runs on referralSource and results arrive on appointmentSource.
        val results = Single.zip(
            invoices,
            toggles,
            loyaltyStatus,
            Function3(::LoadedResults)
        )
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
        // andThen subscribes to results only after the save completes, so a failed save surfaces
        // as the load's error and no data is fetched. PaymentsLoadingDoneConsumer runs on both
        // success and error, before DispatchingCallback maps the data to ScreenState8.
        awaitPayment.andThen(
            @Suppress("UNCHECKED_CAST")
            SingleMap(
                SingleDoOnEvent(results, PaymentsLoadingDoneConsumer(this) as BiConsumer<LoadedResults, Throwable>),
                DispatchingCallback(7, this) as Function<LoadedResults, ScreenState8>
            )
        )
    }

    /**
     * force is passed to setLoading only after the account-state step in loadAndRun.
     */
    fun reload(force: Boolean) {
        loadAndRun { paymentsInteractor.setLoading(force) }
    }

    /**
     * Runs secondSource on referralSource and observes on appointmentSource; success goes to
     * ServiceInfoConsumer with action, and errors go to DispatchingConsumer(5, this).
     */
    fun loadAndRun(action: () -> Unit) {
        val schedulers = cleanup
        val source = loyaltyInfoState.value.secondSource
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
        val observer = ConsumerSingleObserver(
            ServiceInfoConsumer(
                this,
                action
            ),
            DispatchingConsumer(5, this)
        )
        source.subscribe(observer)
        // Registering the observer disposes it when the ViewModel is cleared.
        untilCleared(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // The interactor is disposed after the base cleanup has run.
        paymentsInteractor.dispose2()
    }

    /**
     * Called when the list shows no data; the branch depends on whether an order is pending.
     */
    fun handleZeroData() {
        if (pendingOrderId != null) {
            // Принудительно перезагружаем программу лояльности и обновляем данные
            val useCase = forceReloadLoyaltyUseCase
            // The !! throws NullPointerException when sourceHolder is null. Errors in the fetched
            // chain are swallowed by the empty error consumer, and refresh() below does not wait
            // for this chain.
            @Suppress("UNCHECKED_CAST")
            untilCleared(
                CompletableCache(
                    CompletableFromSingle(
                        SingleDoOnSuccess(useCase.sourceHolder!!.source.getEhrIdResult(), DispatchConsumer(13, useCase) as Consumer<EhrId>)
                    )
                        .subscribeOn(cleanup.referralSource)
                ).subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer<Throwable>())
            )

            paymentsInteractor.refresh()
        } else {
            // With no pending order, the wiring in `launch` runs once after the account state is
            // fetched; later calls only start loading again.
            loadAndRun { if (isLaunched) loadingState.onAction() else launch() }
        }
    }

    fun handlePaymentResult(
        result: PaymentExternalResult,
        callback: () -> Unit
    ) {
        when (result) {
            is PaymentExternalResult.Success -> {
                // Only a Success whose order and paymentId are both non-null yields a save. A
                // Success missing either sets pendingPayment to null, and other results leave it
                // unchanged. CompletableCache subscribes upstream lazily, so the save starts only
                // when loadResults subscribes.
                pendingPayment = result.order?.paymentId?.let { order ->
                    CompletableCache(
                        paymentGateway.saveOrder(order)
                            .subscribeOn(cleanup.referralSource)
                    )
                }
            }
            else -> {}
        }
        // Runs synchronously for every result type, before any save has started.
        callback()
    }
}
