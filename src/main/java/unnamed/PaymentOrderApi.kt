package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import ru.syrivel.lk.domain.payments.model.SuccessPaymentOrder

/**
 * Шлюз оплаты заказов (implementation: PaymentRepositoryImpl).
 */
interface PaymentOrderApi {

    /**
     * Запрашивает оплату счёта [invoiceId]; ответ говорит экрану, что делать дальше (открыть
     * SberPay со счётом банка, открыть ссылку, ждать, повторить...).
     */
    fun fetchPaymentsFiltered(
        invoiceId: Long,
        paymentToken: String?,
        isPaymentFiltered: Boolean,
        bonusAmount: Int
    ): Single<ScreenAction>

    /** Оплата счёта через SberPay. */
    fun fetchInvoices(bonusAmount: Int, invoiceId: Long): Single<ScreenAction>

    /** Оплата счёта привязанной картой [accountNumber]. */
    fun fetchPaymentsPage(
        invoiceId: Long,
        paymentToken: String?,
        bonusAmount: Int,
        accountNumber: String
    ): Single<ScreenAction>

    /** Hands the paid order to billing/payment/transactions (as WaitOrderPaymentUseCase does for the payments list). */
    fun buildReceipt(paymentOrder: SuccessPaymentOrder): Completable
}
