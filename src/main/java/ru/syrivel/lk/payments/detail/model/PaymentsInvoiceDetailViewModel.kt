/*
 * Drives the invoice detail screen: loadData zips four Singles (invoice detail, feature toggles,
 * the main EHR's bank cards and payment config) and combineData turns them into cells in
 * paymentsListData, while invoiceDetailState moves from Loading to Content or Error. pay branches
 * on the PayIntent subtype, sends an analytics event, then either builds a payment Single against
 * makePaymentController's gateway and stateHolder or hands off to its loadInvoice. send mails
 * receipts and reports progress in receiptsSendState. Observers go to untilCleared, this
 * ViewModel's or the controller's, and construction starts the first load from init.
 */
package ru.syrivel.lk.payments.detail.model

import unnamed.Single
import io.reactivex.functions.Function4
import io.reactivex.internal.observers.ConsumerSingleObserver
import androidx.lifecycle.LiveData
import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.payments.controller.PayIntent
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailArguments
import ru.syrivel.lk.payments.detail.view.adapter.PaymentsDetailCellBuilder
import ru.syrivel.lk.payments.list.model.LoyaltyInfo
import javax.inject.Provider
import unnamed.AnalyticsEvent
import unnamed.AppointmentState
import unnamed.DeepLinkAction
import ru.syrivel.lk.domain.bankcard.model.BankCard
import unnamed.BankCardState
import unnamed.BaseViewModel
import unnamed.Countable
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.FeatureToggleUseCase
import unnamed.GetInvoiceDetailUseCase
import unnamed.GetMainEhrEmailUseCase
import unnamed.GetMainEhrBankCardListUseCase
import unnamed.PaymentState
import unnamed.PaymentsInvoiceDetailResultModel
import unnamed.ReadyCheck2
import unnamed.ReceiptsRepository
import unnamed.SberPayInvoiceViewModel
import unnamed.SchedulerProvider
import unnamed.InvoiceDetailState
import unnamed.StateHolder
import unnamed.ToggleFlags
import unnamed.TimedAutoRefresh
import unnamed.WrappedModel
import unnamed.ZeroDataFactory

/**
 * ViewModel экрана, отображающего детали счёта
 */
class PaymentsInvoiceDetailViewModel(
    private val getMainEhrEmailUseCase: GetMainEhrEmailUseCase,
    private val arguments: PaymentsInvoiceDetailArguments,
    private val schedulers: SchedulerProvider,
    zeroDataFactory: DefaultZeroDataFactory,
    private val cellsBuilder: PaymentsDetailCellBuilder,
    private val invoiceDetailUseCase: GetInvoiceDetailUseCase,
    private val sendReceiptsViaEmailUseCase: ReceiptsRepository,
    private val getFeatureTogglesUseCase: FeatureToggleUseCase,
    val eventTracker: EventTracker,
    private val sberPay: ReadyCheck2,
    val makePaymentController: SberPayInvoiceViewModel,
    private val getPaymentConfigUseCase: WrappedModel,
    private val getMainEhrBankCardListUseCase: GetMainEhrBankCardListUseCase,
    private val vpnViewModelDelegate: TimedAutoRefresh
) : BaseViewModel() {

    /**
     * The constructor factory exposed under its ZeroDataFactory type; errorItemFactory returns
     * this same object.
     */
    val zeroDataFactory: ZeroDataFactory = zeroDataFactory

    /**
     * Starts null and is written only by loadData's success callback, so it keeps the last good
     * list when a later load fails.
     */
    val paymentsListData = StateHolder<List<Countable>>(null)
    val paymentsListState: LiveData<List<Countable>> = paymentsListData.state

    /**
     * Starts Loading and is set back to Loading on each loadData subscription.
     */
    val invoiceDetailState = StateHolder<InvoiceDetailState>(InvoiceDetailState.Loading)
    val invoiceDetailData: LiveData<InvoiceDetailState> = invoiceDetailState.state

    /**
     * Properties initialize in declaration order, so this runs before payIntent, userEmail and
     * receiptsSendState exist; loadData may only use constructor properties and the two holders
     * above.
     */
    init {
        this.loadData()
    }

    var payIntent: PayIntent? = null

    /** The main EHR's stored email, read when the user pays. */
    val userEmail = Provider<String?> { getMainEhrEmailUseCase.getEmail() }

    val vpnWarning: TimedAutoRefresh get() = vpnViewModelDelegate

    val errorItemFactory: ZeroDataFactory get() = zeroDataFactory

    /**
     * Sending receipts by email: Loading while nothing is sent, Empty while sending, then
     * Selected(email, receipts) once the backend has taken them, or Error.
     */
    val receiptsSendState = StateHolder<AppointmentState>(AppointmentState.Loading)

    /**
     * Each call starts a new zip subscription next to any still running; nothing earlier is
     * disposed.
     */
    fun reload() = loadData()

    /** A handled one-shot payment state goes back to Idle, so a redelivered value is not handled again. */
    fun acknowledgeState() = disposeInvoiceObserver()

    /** Sends [receipts] to [email]; [updateEmail] also makes it the user's stored email. */
    fun send(email: String, receipts: List<Long>, updateEmail: Boolean) {
        // The DeepLinkAction value is ignored; success echoes the inputs, and a null error message
        // becomes an empty string.
        val observer = ConsumerSingleObserver<DeepLinkAction>(
            { receiptsSendState.setValue(AppointmentState.Selected(email, receipts)) },
            { receiptsSendState.setValue(AppointmentState.Error(it.message.orEmpty())) }
        )
        // Empty is set as soon as subscribe is called, and observeOn(main) delivers Selected or
        // Error on the main scheduler.
        sendReceiptsViaEmailUseCase.getReceipts(email, receipts, updateEmail)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { receiptsSendState.setValue(AppointmentState.Empty) }
            .subscribe(observer)
        untilCleared(observer)
    }

    /**
     * For example, pay with a BankCard intent tracks finance_pay_screen with Type set to ORDER's
     * paramValue; SberPay uses SBER.
     */
    fun sendPayScreenEvent(type: AnalyticsEventsFactory.PayScreenType) {
        val eventName = "finance_pay_screen"
        val event = AnalyticsEvent(
            eventName,
            mapOf("Type" to type.paramValue)
        )
        eventTracker.track(event)
    }

    /**
     * Card and SberPay payment observers are registered with the controller's untilCleared, not
     * this ViewModel's, so clearing is forwarded to it.
     */
    override fun onCleared() {
        super.onCleared()
        makePaymentController.onCleared()
    }

    private fun combineData(
        invoiceDetail: PaymentsInvoiceDetailResultModel,
        featureToggles: FeatureToggles,
        ehrBankCardList: List<BankCard>,
        config: ToggleFlags
    ): List<Countable> {
        val featureToggleModel = featureToggles

        // Both the receipt toggle and config.isShowBox must be true; for example, receiptEnabled
        // true with isShowBox false gives Disabled and the card list is dropped.
        val bankCardVisible =
            if (featureToggleModel.finances.receiptEnabled && config.isShowBox) BankCardState.Enabled(ehrBankCardList) else BankCardState.Disabled
        // Needs all three conditions; isReady is read on each combine, so a reload can change the
        // result.
        val sberPayVisible =
            featureToggleModel.finances.sberPayEnabled && config.isShowNext && sberPay.isReady()

        // isFullDetail comes from arguments.bonusApplied, and a null loyaltyInfo falls back to
        // LoyaltyInfo.EMPTY.
        return when (invoiceDetail) {
            is PaymentsInvoiceDetailResultModel.Success -> cellsBuilder.build(
                invoiceModel = invoiceDetail.data,
                isFullDetail = arguments.bonusApplied,
                isSberPayAvailable = sberPayVisible,
                cards = bankCardVisible,
                loyaltyInfo = arguments.loyaltyInfo ?: LoyaltyInfo.EMPTY,
                bonusModel = arguments.bonusModel,
                featureToggles = featureToggleModel
            )

            // При ошибке загрузки экран показывает одну ячейку-заглушку
            is PaymentsInvoiceDetailResultModel.Error -> {
                // This list still reaches the success callback, so an invoice Error model ends in
                // Content, not InvoiceDetailState.Error.
                listOf(zeroDataFactory.getEmptyState())
            }
        }
    }
    fun loadData() {
        // Only these four Singles are built here; none runs until zip subscribes.
        val invoiceDetail = invoiceDetailUseCase.toggles.getInvoiceDetail(arguments.id)

        val featureToggles = getFeatureTogglesUseCase.fetchToggles()

        // Maps the main EHR result down to its bankCards list.
        val ehrBankCards = SingleMap(getMainEhrBankCardListUseCase.model.getMainEhr()) { it.bankCards }

        val config = getPaymentConfigUseCase.model.getConfig()

        // The list is written before the status turns Content; Error(null) comes only when one of
        // the four Singles fails, and the previous list stays.
        val observer = ConsumerSingleObserver<List<Countable>>(
            { cells ->
                paymentsListData.setValue(cells)
                invoiceDetailState.setValue(InvoiceDetailState.Content)
            },
            { invoiceDetailState.setValue(InvoiceDetailState.Error(null)) }
        )
        // zip waits for all four results and fails on the first error. There is no observeOn, so
        // the callbacks and the Loading write run on io scheduler threads.
        Single.zip(
                invoiceDetail
                    .subscribeOn(schedulers.io()),
                featureToggles.subscribeOn(schedulers.io()),
                ehrBankCards
                    .subscribeOn(schedulers.io()),
                config
                    .subscribeOn(schedulers.io()),
                Function4(::combineData)
            ).doOnSubscribe { invoiceDetailState.setValue(InvoiceDetailState.Loading) }
            .subscribeOn(schedulers.io())
            .subscribe(observer)
        untilCleared(observer)
    }

    /**
     * Сбрасывает состояние оплаты в контроллере
     */
    fun disposeInvoiceObserver() {
        // Only writes IdleState; no subscription is disposed, so a running payment can still push
        // a later state.
        makePaymentController.stateHolder.setValue(PaymentState.IdleState)
    }
    fun pay(externalId: Long, orderNumber: String?, intent: PayIntent) {
       when(intent) {
            is PayIntent.BankCard -> {
                sendPayScreenEvent(AnalyticsEventsFactory.PayScreenType.ORDER)
                // Предыдущая оплата картой отменяется перед новой
                makePaymentController.payObserver?.dispose()
                // Success publishes the mapped PaymentState to the controller's holder; failures
                // go to onPaymentError.
                val observer = ConsumerSingleObserver<PaymentState>(
                    { makePaymentController.stateHolder.setValue(it) },
                    { makePaymentController.onPaymentError(it) }
                )
                // fetchPaymentsPage gets the id, order number, bonus write-off and chosen cardId.
                // onPaymentStarted sits below subscribeOn, so it runs on the calling thread.
                // handleScreenAction maps the result, and with no observeOn the callbacks stay on
                // the io scheduler.
                SingleMap(
                        makePaymentController.makePaymentGateway.fetchPaymentsPage(
                            externalId,
                            orderNumber,
                            intent.writeOffBonus,
                            intent.cardId
                        ).subscribeOn(makePaymentController.schedulers.io())
                    .doOnSubscribe { makePaymentController.onPaymentStarted() }
                ) { makePaymentController.handleScreenAction(it) }
                    .subscribe(observer)
                makePaymentController.untilCleared(observer)
                // Stored so the next BankCard payment disposes it at the dispose call above.
                makePaymentController.payObserver = observer
            }
            is PayIntent.NewBankCard ->{
                sendPayScreenEvent(AnalyticsEventsFactory.PayScreenType.ORDER)
                // Only when bonuses are written off (above 0): refetches the card list and, once
                // it returns, reruns loadData; the list value is ignored and errors are only
                // printed. This runs alongside loadInvoice in no set order.
                if (intent.writeOffBonus > 0) {
                    val observer = ConsumerSingleObserver<Any?>(
                        { loadData() },
                        Throwable::printStackTrace
                    )
                    SingleMap(getMainEhrBankCardListUseCase.model.getMainEhr()) { it.bankCards }
                        .subscribeOn(schedulers.io())
                        .subscribe(observer)
                    untilCleared(observer)
                }
                // A card to be saved is paid as a bound payment, otherwise as a plain card payment.
                makePaymentController.loadInvoice(
                    externalId,
                    orderNumber,
                    intent.needSave,
                    intent.writeOffBonus
                )
            }
           is PayIntent.UnknownCard ->{
               sendPayScreenEvent(AnalyticsEventsFactory.PayScreenType.ORDER)
               // Same as NewBankCard but with no bonus-triggered refresh.
               makePaymentController.loadInvoice(
                   externalId,
                   orderNumber,
                   intent.needSave,
                   intent.writeOffBonus
               )
           }
           is PayIntent.SberPay -> {
               sendPayScreenEvent(AnalyticsEventsFactory.PayScreenType.SBER)
               val controllerSchedulers = makePaymentController.schedulers
               val observer = ConsumerSingleObserver<PaymentState>(
                   { makePaymentController.stateHolder.setValue(it) },
                   { makePaymentController.onPaymentError(it) }
               )
               // fetchInvoices takes the bonus write-off first, then externalId. Its doOnSubscribe
               // sits above subscribeOn, so onPaymentStarted runs on the io scheduler, and results
               // come back on main.
               SingleMap(
                       makePaymentController.makePaymentGateway.fetchInvoices(
                           intent.writeOffBonus,
                           externalId
                       )
                   .doOnSubscribe { makePaymentController.onPaymentStarted() }
                       .subscribeOn(controllerSchedulers.io())
                       .observeOn(controllerSchedulers.main())
               ) { makePaymentController.handleScreenAction(it) }
                   .subscribe(observer)
               // Unlike the BankCard branch, this observer is not saved to payObserver, so a later
               // card payment does not cancel it.
               makePaymentController.untilCleared(observer)
           }
        }
    }
}
