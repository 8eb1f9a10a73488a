package unnamed

/**
 * The payment repository's payReferenceMapper (ProviderFactory9 case 2 hands it to PaymentRepositoryImpl): the answer
 * of billing/payment/invoices/{id} as the action the payment screen takes next (SberPayInvoiceViewModel's
 * handleScreenAction turns it into the payment state). A payment page opens in the web view, a bank invoice in SberPay;
 * otherwise the status (or an error body's code) tells: already processed (the payments list is told so), the bonus
 * write-off failed (the screen offers to pay without bonuses), payment unavailable (the screen says so and reloads).
 * Any other status is a payment process the app doesn't handle; any other error body fails with its message.
 */
class PaymentMapper(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<PayInvoiceResponse, ScreenAction>(errorBodyConverter) {

    override fun mapResponse(response: PayInvoiceResponse): ScreenAction {
        val data = response.data
        val formUrl = data?.formUrl
        val bankInvoiceId = data?.bankInvoiceId
        return when {
            formUrl != null -> ScreenAction.OpenUrl(formUrl)
            bankInvoiceId != null -> ScreenAction.PayInvoice(bankInvoiceId)
            else -> statusAction(data?.status) ?: ScreenAction.Back
        }
    }

    override fun handleErrorBody(errorBody: ErrorBody): ScreenAction =
        statusAction(errorBody.code) ?: throw IllegalStateException(errorBody.message ?: "Payment failed")

    private fun statusAction(status: String?): ScreenAction? = when (status) {
        "ALREADY_PROCESSED" -> ScreenAction.Dismiss
        "BONUS_ERROR" -> ScreenAction.Retry
        "PAYMENT_UNAVAILABLE" -> ScreenAction.Refresh
        else -> null
    }
}
