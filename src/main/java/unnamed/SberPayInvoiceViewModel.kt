package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.internal.observers.ConsumerSingleObserver

class SberPayInvoiceViewModel(
    private val schedulers: SchedulerProvider,
    private val makePaymentGateway: PaymentOrderApi,
    private val getSberPayInvoiceUseCase: SberPayInvoiceUseCase,
) : BaseViewModel() {

    /**
     * State starts as null until the first load.
     */
    val stateHolder = StateHolder<PaymentState>(null)
    val state: LiveData<PaymentState> = stateHolder.state

    private var invoiceObserver: ConsumerSingleObserver<PaymentState>? = null

    fun loadInvoice(orderId: Long, orderGuid: String, payable: Boolean, systemPaymentId: Int) {
        // Disposing the previous request first means only the latest load can change state, so an
        // older response never overwrites a newer one.
        invoiceObserver?.dispose()
        invoiceObserver = makePaymentGateway.fetchPaymentsFiltered(orderId, orderGuid, payable, systemPaymentId)
            .subscribeOn(schedulers.referralSource)
            .map { handleScreenAction(it) }
            .doOnSubscribe { stateHolder.changeState(PaymentState.LoadingState) }
            .subscribeWith(
                ConsumerSingleObserver<PaymentState>(stateHolder::changeState) {
                    // Any error, including the exception thrown for Back, ends in ExpiredState.
                    stateHolder.changeState(PaymentState.ExpiredState)
                }
            ).also { untilCleared(it) }
    }

    fun handleScreenAction(action: ScreenAction): PaymentState = when (action) {
        is ScreenAction.PayInvoice -> PaymentState.SberPayInvoice(action.bankInvoiceId)
        is ScreenAction.OpenUrl -> PaymentState.ReceivedPaymentUrl(action.url)
        ScreenAction.Dismiss -> PaymentState.WaitingState
        ScreenAction.Retry -> PaymentState.ExpiredState
        ScreenAction.Back -> throw IllegalStateException("Unhandled payment process")
        ScreenAction.Refresh -> PaymentState.CompletedState
    }
}
