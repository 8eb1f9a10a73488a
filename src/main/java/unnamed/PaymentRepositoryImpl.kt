/*
 * Builds a payment request for an invoice in one of three ways and sends it through payInvoice.
 * The response goes through paymentMapper and then through PaymentReferenceMapper.INSTANCE in
 * flatMap, giving a Single of ScreenAction. Each path puts a bonus write-off in the request only
 * when the bonus amount is positive. buildReceipt wraps a successful order in PaymentResultData
 * and returns the Completable from waitSuccessPayment.
 */
package unnamed

import unnamed.Completable
import unnamed.Single
import ru.syrivel.lk.data.payments.api.model.PaymentSource
import ru.syrivel.lk.data.payments.api.services.MakePaymentApiService
import ru.syrivel.lk.domain.payments.model.SuccessPaymentOrder

class PaymentRepositoryImpl(
    private val paymentApi: MakePaymentApiService,
    private val paymentMapper: PaymentMapper
) : PaymentOrderApi {

    /**
     * Pays with source SBER_PAY, sending no email and no binding id.
     */
    override fun fetchInvoices(
        bonusAmount: Int,
        invoiceId: Long
    ): Single<ScreenAction> {
        val paymentRequest = PaymentRequest(
            email = null,
            paymentSource = PaymentSource.SBER_PAY,
            bonus = if (bonusAmount > 0) {
                // A bonus of zero or below sends null, so no write-off is requested. For example,
                // bonusAmount 0 sends bonus null, while 150 sends WriteOffBonus(150).
                PaymentRequest.WriteOffBonus(
                    writeOffBonus = bonusAmount
                )
            } else {
                null
            }
        )
        return paymentApi
            .payInvoice(invoiceId, paymentRequest)
            .map(paymentMapper)
            .flatMap(PaymentReferenceMapper.INSTANCE)
    }

    override fun fetchPaymentsPage(
        invoiceId: Long,
        paymentToken: String?,
        bonusAmount: Int,
        accountNumber: String
    ): Single<ScreenAction> {
        // Here the token is sent in the email field, and accountNumber is sent as bindingId with
        // source BINDING_PAYMENT.
        val paymentRequest = PaymentRequest(
            email = paymentToken,
            paymentSource = PaymentSource.BINDING_PAYMENT,
            bindingId = accountNumber,
            bonus = if (bonusAmount > 0) {
                PaymentRequest.WriteOffBonus(
                    writeOffBonus = bonusAmount
                )
            } else {
                null
            }
        )
        return paymentApi
            .payInvoice(invoiceId, paymentRequest)
            .map(paymentMapper)
            .flatMap(PaymentReferenceMapper.INSTANCE)
    }

    override fun fetchPaymentsFiltered(
        invoiceId: Long,
        paymentToken: String?,
        isPaymentFiltered: Boolean,
        bonusAmount: Int
    ): Single<ScreenAction> {
        // True picks BINDING_PAYMENT and false picks CARD_PAYMENT. Unlike fetchPaymentsPage, this
        // path sets no bindingId even for a binding payment.
        val paymentSource =
            if (isPaymentFiltered) PaymentSource.BINDING_PAYMENT else PaymentSource.CARD_PAYMENT
        val paymentRequest = PaymentRequest(
            email = paymentToken,
            paymentSource = paymentSource,
            bonus = if (bonusAmount > 0) {
                PaymentRequest.WriteOffBonus(
                    writeOffBonus = bonusAmount
                )
            } else {
                null
            }
        )
        // All three payment paths call the same payInvoice and paymentMapper and unwrap the
        // mapped action alike.
        return paymentApi
            .payInvoice(invoiceId, paymentRequest)
            .map(paymentMapper)
            .flatMap(PaymentReferenceMapper.INSTANCE)
    }

    override fun buildReceipt(paymentOrder: SuccessPaymentOrder): Completable {
        // The order is wrapped in PaymentResultData, the request type that waitSuccessPayment
        // takes.
        val paymentResultData = PaymentResultData(paymentOrder)
        return paymentApi.waitSuccessPayment(
            paymentResultData
        )
    }
}
