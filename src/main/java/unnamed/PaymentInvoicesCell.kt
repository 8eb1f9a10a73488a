/*
 * Holds an invoice, its detail cells and its total text, and starts expanded.
 */
package unnamed

import ru.avapeter.selfservice.R

class PaymentInvoicesCell(
    val items: List<InvoiceDetailCell> = arrayListOf(),
    val invoiceModel: PaymentsInvoiceDetailModel,
    val totalSum: String = ""
) : CellItem {
    override fun count(): Int = R.layout.cell_payments_detail_invoices_list

    var expanded = true
}
