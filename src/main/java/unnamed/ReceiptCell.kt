package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError

/**
 * Ячейка чека счёта: ссылка на чек (если он есть) или ошибка его получения.
 */
class ReceiptCell(
    val invoiceId: Long,
    val receiptUrl: String?,
    val error: PaymentReceiptError?
) : Countable {
    override fun count(): Int = R.layout.cell_payments_detail_receipt
}
