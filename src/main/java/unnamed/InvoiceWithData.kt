package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModelWithInvoiceData
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError

/**
 * One last-operations row: the invoice's first service carrying the invoice totals, and the date
 * text. hasReceipt is switched on for every row while receipts are being selected.
 */
class InvoiceWithData(
    val invoiceId: Long,
    val serviceData: PaymentsServiceModelWithInvoiceData,
    val date: String,
    val receiptError: PaymentReceiptError?,
    val bonus: PaymentsInvoiceBonusModel?
) : CellItem {
    var hasReceipt: Boolean = false

    override fun count(): Int = R.layout.cell_payments_last_operations_item
}
