package unnamed

import ru.avapeter.selfservice.R

class PaymentInvoicesCell(
    val items: ArrayList<InvoiceDetailCell>? = arrayListOf(),
    val invoiceModel: PaymentsInvoiceDetailModel = PaymentsInvoiceDetailModel(),
    val totalSum: String = ""
) : CellItem {
    override val layoutRes = R.layout.cell_payments_detail_invoices_list

    /**
     * Every new cell starts expanded; this flag is not a constructor argument.
     */
    var expanded = true
}
