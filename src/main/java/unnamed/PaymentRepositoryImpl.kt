package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import ru.syrivel.lk.data.payments.api.model.PaymentSource
import ru.syrivel.lk.data.payments.api.services.MakePaymentApiService
import ru.syrivel.lk.domain.payments.model.SuccessPaymentOrder

class PaymentRepositoryImpl(
    private val paymentApi: MakePaymentApiService,
    private val paymentMapper: PaymentMapper
) : PaymentOrderApi {

    override fun fetchInvoices(
        bonusAmount: Int,
        invoiceId: Long
    ): Single<OptionalModel<PaymentResult>> {
        // A SberPay request carries no payment token and no account number.
        val paymentRequest = PaymentRequest(
            paymentToken = null,
            paymentSource = PaymentSource.SBER_PAY,
            writeoffBonus = if (bonusAmount > 0) {
                PaymentRequest.WriteOffBonus(
                    bonusCount = bonusAmount
                )
            } else {
                null
            }
        )
        return paymentApi
            .payInvoice(invoiceId, paymentRequest)
            .map(paymentMapper)
            .flatMap(PaymentReferenceMapper)
    }

    override fun fetchPaymentsPage(
        invoiceId: Long,
        paymentToken: String,
        bonusAmount: Int,
        accountNumber: String
    ): Single<OptionalModel<PaymentResult.Success>> {
        // A bound payment is the only request here that sends an account number.
        val paymentRequest = PaymentRequest(
            paymentToken = paymentToken,
            paymentSource = PaymentSource.BINDING_PAYMENT,
            accountNumber = accountNumber,
            writeoffBonus = if (bonusAmount > 0) {
                PaymentRequest.WriteOffBonus(
                    bonusCount = bonusAmount
                )
            } else {
                null
            }
        )
        // OptionalResultMapper narrows the result to PaymentResult.Success.
        return paymentApi
            .payInvoice(invoiceId, paymentRequest)
            .map(paymentMapper)
            .flatMap(OptionalResultMapper)
    }

    override fun fetchPaymentsFiltered(
        invoiceId: Long,
        paymentToken: String,
        isPaymentFiltered: Boolean,
        bonusAmount: Int
    ): Single<OptionalModel<PaymentResult>> {
        // A filtered payment is paid as a bound payment; otherwise it is paid by card.
        val paymentSource =
            if (isPaymentFiltered) PaymentSource.BINDING_PAYMENT else PaymentSource.CARD_PAYMENT
        val paymentRequest = PaymentRequest(
            paymentToken = paymentToken,
            paymentSource = paymentSource,
            writeoffBonus = if (bonusAmount > 0) {
                PaymentRequest.WriteOffBonus(
                    bonusCount = bonusAmount
                )
            } else {
                null
            }
        )
        // All three payment paths call the same payInvoice and paymentMapper and differ only in
        // the final mapper.
        return paymentApi
            .payInvoice(invoiceId, paymentRequest)
            .map(paymentMapper)
            .flatMap(OptionalToResultMapper)
    }

    /**
     * The order is wrapped in PaymentResultData, and the result carries only completion or error.
     */
    override fun buildReceipt(paymentOrder: SuccessPaymentOrder): Completable {
        val paymentResultData = PaymentResultData(paymentOrder)
        return paymentApi.waitSuccessPayment(
            paymentResultData
        )
    }
}
