package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel

/**
 * Шлюз раздела оплат (its implementation is PaymentsRepository); the use cases of the payments
 * screens hold it.
 */
interface AnxietyTestGateway {

    /** Все данные раздела оплат выбранной ЭМК. */
    fun getPayments(): Single<PaymentsAllResultModel>

    /** Сводные данные по задолженности для записи на приём. */
    fun getPaymentsDebts(): Single<PaymentSummaryEhrData>

    /** Детали счёта [id]. */
    fun getInvoiceDetail(id: Long): Single<PaymentsInvoiceDetailResultModel>

    /** Последние операции выбранной ЭМК. */
    fun getLastOperations(): Single<PaymentsInvoicesListModel>

    /** Отправляет выбранные чеки на email. */
    fun fetchReceipts(email: String, receipts: List<Long>, forceSend: Boolean): Single<DeepLinkAction>
}
