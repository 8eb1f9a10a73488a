/*
 * Keeps the payment screen's PaymentState in a StateHolder exposed as LiveData. loadInvoice
 * fetches data on the referralSource scheduler and maps the ScreenAction it gets to a
 * PaymentState. It sets LoadingState on subscribe, then the mapped state, or ExpiredState on
 * error. onPaymentStarted and onPaymentError set Loading and Error states from outside.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.ConsumerSingleObserver

class SberPayInvoiceViewModel(
    val schedulers: SchedulerProvider,
    val makePaymentGateway: PaymentOrderApi,
    private val getSberPayInvoiceUseCase: GetSberPayInvoiceUseCase,
) : BaseViewModel() {

    val stateHolder = StateHolder<PaymentState>(null)
    val state: LiveData<PaymentState> = stateHolder.state

    private var invoiceObserver: ConsumerSingleObserver<PaymentState>? = null

    /** The running card payment, so that the next one can cancel it first. */
    var payObserver: Disposable? = null

    fun onPaymentStarted() = stateHolder.changeState(PaymentState.LoadingState)

    fun onPaymentError(error: Throwable) {
        CoreUtils.logThrowable(null, error)
        CoreUtils.reportUnspecifiedError(error)
        stateHolder.changeState(PaymentState.ErrorState(error))
    }

    fun loadInvoice(orderId: Long, orderGuid: String?, payable: Boolean, systemPaymentId: Int) {
        // Disposing the previous load first keeps a late result for an earlier order from
        // overwriting the state of this one.
        invoiceObserver?.dispose()
        invoiceObserver = makePaymentGateway.fetchPaymentsFiltered(orderId, orderGuid, payable, systemPaymentId)
            .subscribeOn(schedulers.referralSource)
            .map { handleScreenAction(it) }
            .doOnSubscribe { stateHolder.changeState(PaymentState.LoadingState) }
            .subscribeWith(
                ConsumerSingleObserver<PaymentState>(stateHolder::changeState) {
                    // Any error, including the IllegalStateException thrown for Back in
                    // handleScreenAction, ends here as ExpiredState; onPaymentError is not called.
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
