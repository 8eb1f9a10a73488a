package ru.syrivel.lk.payments.detail.model

import io.reactivex.Single
import io.reactivex.functions.Function4
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.payments.controller.PayIntent
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailArguments
import ru.syrivel.lk.payments.detail.view.adapter.PaymentsDetailCellBuilder
import ru.syrivel.lk.payments.list.model.LoyaltyInfo
import unnamed.AnalyticsEvent
import unnamed.BankCardsState
import unnamed.BaseViewModel
import unnamed.CellItem
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.GetFeatureTogglesUseCase
import unnamed.GetInvoiceDetailUseCase
import unnamed.GetMainEhrBankCardListUseCase
import unnamed.GetMainEhrEmailUseCase
import unnamed.GetPaymentConfigUseCase
import unnamed.ListUtils
import unnamed.MakePaymentController
import dagger.internal.MapFactory
import unnamed.MutableStateData
import unnamed.PaymentConfig
import unnamed.PaymentState
import unnamed.PaymentsInvoiceDetailResultModel
import unnamed.SberPayManager
import unnamed.SchedulersProvider
import unnamed.ScreenState
import unnamed.SendReceiptsViaEmailUseCase
import unnamed.SingleSubscribeHook
import unnamed.StateData
import unnamed.VpnViewModelDelegate
import unnamed.ZeroDataFactory

/**
 * ViewModel экрана, отображающего детали счёта
 */
class PaymentsInvoiceDetailViewModel(
    private val getMainEhrEmailUseCase: GetMainEhrEmailUseCase,
    private val arguments: PaymentsInvoiceDetailArguments,
    private val schedulers: SchedulersProvider,
    zeroDataFactory: DefaultZeroDataFactory,
    private val cellsBuilder: PaymentsDetailCellBuilder,
    private val invoiceDetailUseCase: GetInvoiceDetailUseCase,
    private val sendReceiptsViaEmailUseCase: SendReceiptsViaEmailUseCase,
    private val getFeatureTogglesUseCase: GetFeatureTogglesUseCase,
    private val eventTracker: EventTracker,
    private val sberPay: SberPayManager,
    private val makePaymentController: MakePaymentController,
    private val getPaymentConfigUseCase: GetPaymentConfigUseCase,
    private val getMainEhrBankCardListUseCase: GetMainEhrBankCardListUseCase,
    private val vpnViewModelDelegate: VpnViewModelDelegate
) : BaseViewModel() {

    private val zeroDataFactory: ZeroDataFactory = zeroDataFactory

    private val paymentsListData = MutableStateData<List<CellItem>>(null)
    val paymentsListState: StateData<List<CellItem>> = paymentsListData.data

    val invoiceDetailState = MutableStateData<ScreenState>(ScreenState.Loading)
    val invoiceDetailData: StateData<ScreenState> = invoiceDetailState.data

    init {
        this.loadData()
    }

    private var payIntent: PayIntent? = null

    fun sendPayScreenEvent(type: AnalyticsEventsFactory.PayScreenType) {
        val eventName = "finance_pay_screen"
        val event = AnalyticsEvent(
            eventName,
            MapFactory.singletonMap("Type", type.paramValue)
        )
        eventTracker.setSessionId(event)
    }

    override fun onCleared() {
        super.onCleared()
        // This disposes every payment registered through addDisposable, including a SberPay
        // payment still running.
        makePaymentController.dispose()
    }

    private fun combineData(
        invoiceDetail: PaymentsInvoiceDetailResultModel,
        featureToggles: FeatureToggles,
        ehrBankCardList: List<*>,
        config: PaymentConfig
    ): List<CellItem> {
        val featureToggleModel = featureToggles

        // The card list reaches the builder only when both the receipt toggle and config.first are
        // true. Otherwise the fetched cards are dropped and Disabled is used.
        val bankCardVisible =
            if (featureToggleModel.finances.receiptEnabled && config.first) BankCardsState.Enabled(ehrBankCardList) else BankCardsState.Disabled
        // SberPay is offered only if the toggle, config.second and sberPay.isReady() all hold.
        val sberPayVisible =
            featureToggleModel.finances.sberPayEnabled && config.second && sberPay.isReady()

        return when (invoiceDetail) {
            is PaymentsInvoiceDetailResultModel.Success -> cellsBuilder.build(
                invoiceDetail = invoiceDetail.data,
                withOffWriteBonus = arguments.bonusApplied,
                sberPayVisible = sberPayVisible,
                bankCardVisible = bankCardVisible,
                loyaltyInfo = arguments.loyaltyInfo ?: LoyaltyInfo.EMPTY,
                bonusModel = arguments.bonusModel,
                featureToggles = featureToggleModel
            )

            // При ошибке загрузки экран показывает одну ячейку-заглушку
            is PaymentsInvoiceDetailResultModel.Error -> {
                ListUtils.toList(zeroDataFactory.createError())
            }
        }
    }
    fun loadData() {
        // The invoice is fetched by the orderId from the screen arguments. Every reload uses the
        // same id.
        val invoiceDetail = invoiceDetailUseCase.toggles.getInvoiceDetail(arguments.orderId)

        val featureToggles = getFeatureTogglesUseCase.toggles()

        val ehrBankCards = SingleMap(getMainEhrBankCardListUseCase.ehrSource.bankCards()) { it.cards }

        val config = getPaymentConfigUseCase.toggles.getConfig()

        val observer = ConsumerSingleObserver<List<CellItem>>(
            { cells ->
                paymentsListData.setValue(cells)
                // The cell list is published before the state switches to Content, so the Content
                // state never shows an empty list.
                invoiceDetailState.setValue(ScreenState.Content)
            },
            { invoiceDetailState.setValue(ScreenState.Error) }
        )
        // All four sources run on the io scheduler, and combineData runs only after every one of
        // them succeeds. If any source fails, the error callback sets the Error state and no cells
        // are published. The hook lambda sets Loading again, so a repeated loadData call also
        // shows Loading.
        SingleSubscribeHook(
            Single.zip(
                invoiceDetail
                    .subscribeOn(schedulers.io()),
                featureToggles.subscribeOn(schedulers.io()),
                ehrBankCards
                    .subscribeOn(schedulers.io()),
                config
                    .subscribeOn(schedulers.io()),
                Function4(::combineData)
            )
        ) { invoiceDetailState.setValue(ScreenState.Loading) }
            .subscribeOn(schedulers.io())
            .subscribe(observer)
        // Subscriptions are tied to the ViewModel's lifetime. Each loadData call adds another one.
        untilCleared(observer)
    }

    /**
     * Сбрасывает состояние оплаты в контроллере
     */
    fun disposeInvoiceObserver() {
        // Setting Idle keeps a finished payment state from being handled again after the screen
        // returns.
        makePaymentController.paymentState.setValue(PaymentState.Idle)
    }
    fun pay(externalId: Long, orderNumber: String?, intent: PayIntent) {
       when(intent) {
            is PayIntent.BankCard -> {
                sendPayScreenEvent(AnalyticsEventsFactory.PayScreenType.ORDER)
                // Предыдущая оплата картой отменяется перед новой
                makePaymentController.payObserver?.dispose()
                val observer = ConsumerSingleObserver<PaymentState>(
                    { makePaymentController.paymentState.setValue(it) },
                    { makePaymentController.onPaymentError(it) }
                )
                SingleMap(
                    SingleSubscribeHook(
                        makePaymentController.payInvoiceUseCase.pay(
                            externalId,
                            orderNumber,
                            intent.writeOffBonus,
                            intent.cardId
                        ).subscribeOn(makePaymentController.schedulers.io())
                    ) { makePaymentController.onPaymentStarted() }
                ) { makePaymentController.toPaymentState(it) }
                    .subscribe(observer)
                // Registering with the controller lets onCleared cancel the payment through
                // makePaymentController.dispose().
                makePaymentController.addDisposable(observer)
                // The observer is kept so the next card payment can cancel this one first.
                makePaymentController.payObserver = observer
            }
            is PayIntent.NewBankCard ->{
                sendPayScreenEvent(AnalyticsEventsFactory.PayScreenType.ORDER)
                // With a bonus write-off, the card list is fetched again and the whole screen
                // reloads on success. A failure is only printed. The card payment below starts at
                // once and does not wait for this fetch.
                if (intent.writeOffBonus) {
                    val observer = ConsumerSingleObserver<Any?>(
                        { loadData() },
                        Throwable::printStackTrace
                    )
                    SingleMap(getMainEhrBankCardListUseCase.ehrSource.bankCards()) { it.cards }
                        .subscribeOn(schedulers.io())
                        .subscribe(observer)
                    untilCleared(observer)
                }
                makePaymentController.startCardPayment(
                    externalId,
                    orderNumber,
                    intent.writeOffBonus,
                    intent.cardId
                )
            }
           is PayIntent.UnknownCard ->{
               sendPayScreenEvent(AnalyticsEventsFactory.PayScreenType.ORDER)
               makePaymentController.startCardPayment(
                   externalId,
                   orderNumber,
                   intent.writeOffBonus,
                   intent.cardId
               )
           }
           is PayIntent.SberPay -> {
               sendPayScreenEvent(AnalyticsEventsFactory.PayScreenType.SBER)
               // The SberPay observer is not stored in payObserver, so a later card payment does
               // not cancel it. Only onCleared does.
               val controllerSchedulers = makePaymentController.schedulers
               val observer = ConsumerSingleObserver<PaymentState>(
                   { makePaymentController.paymentState.setValue(it) },
                   { makePaymentController.onPaymentError(it) }
               )
               // Results are observed on the main scheduler, so paymentState is set on the main
               // thread.
               SingleMap(
                   SingleSubscribeHook(
                       makePaymentController.sberPayInteractor.repository.pay(
                           intent.writeOffBonus,
                           externalId
                       )
                   ) { makePaymentController.onPaymentStarted() }
                       .subscribeOn(controllerSchedulers.io())
                       .observeOn(controllerSchedulers.main())
               ) { makePaymentController.toPaymentState(it) }
                   .subscribe(observer)
               makePaymentController.addDisposable(observer)
           }
        }
    }
}
