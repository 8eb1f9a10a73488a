/*
 * A closed set of payment states: the objects carry no data, while the classes carry an error, a
 * payment URL or an invoice id.
 */
package unnamed

sealed class PaymentState {
    object IdleState : PaymentState()

    object LoadingState : PaymentState()

    class ErrorState(val error: Throwable) : PaymentState()

    /**
     * This is the only data class here, so two states with equal urls compare equal.
     */
    data class ReceivedPaymentUrl(val url: String) : PaymentState()

    object CompletedState : PaymentState()

    object WaitingState : PaymentState()

    object ExpiredState : PaymentState()

    object UnavailableState : PaymentState()

    class SberPayInvoice(val sberPayInvoiceId: String) : PaymentState()

    class FailedState(val error: Throwable) : PaymentState()
}
