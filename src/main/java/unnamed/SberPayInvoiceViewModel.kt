package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver

class SberPayInvoiceViewModel(
    private val schedulers: SchedulerProvider,
    private val makePaymentGateway: PaymentOrderApi,
    private val getSberPayInvoiceUseCase: SberPayInvoiceUseCase,
) : CleanViewModel() {

    /**
     * State starts as null until the first load.
     */
    private val stateHolder = StateHolder<SberPayInvoiceState>(null)
    val state: ChatState = stateHolder.state

    private var invoiceObserver: ConsumerSingleObserver<SberPayInvoiceState>? = null

    fun loadInvoice(orderId: Long, orderGuid: String, payable: Boolean, systemPaymentId: Int) {
        // Disposing the previous request first means only the latest load can change state, so an
        // older response never overwrites a newer one.
        invoiceObserver?.dispose()
        invoiceObserver = makePaymentGateway.fetchPaymentsFiltered(orderId, orderGuid, payable, systemPaymentId)
            .subscribeOn(schedulers.referralSource)
            .map { mapAction(it) }
            .doOnSubscribe { stateHolder.changeState(SberPayInvoiceState.WaitingState) }
            .subscribeWith(
                ConsumerSingleObserver<SberPayInvoiceState>(stateHolder::changeState) {
                    // Any error, including the exception thrown for Back, ends in ExpiredState.
                    stateHolder.changeState(SberPayInvoiceState.ExpiredState)
                }
            ).also { register(it) }
    }

    private fun mapAction(action: InvoiceAction): SberPayInvoiceState = when (action) {
        is InvoiceAction.PayInvoice -> SberPayInvoiceState.SberPayInvoice(action.bankInvoiceId)
        is InvoiceAction.OpenUrl -> SberPayInvoiceState.ReceivedPaymentUrl(action.url)
        InvoiceAction.Dismiss -> SberPayInvoiceState.WaitingState
        InvoiceAction.Retry -> SberPayInvoiceState.ExpiredState
        InvoiceAction.Back -> throw IllegalStateException("Unhandled payment process")
        InvoiceAction.Refresh -> SberPayInvoiceState.CompletedState
    }
}
