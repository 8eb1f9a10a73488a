package unnamed

import io.reactivex.Single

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
}
