/*
 * Renders the invoice "more" cell: the button shows plural quantity text built from the item's
 * amount, and the whole cell gets a click handler built around this delegate.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.EmptyResult
import unnamed.InvoiceMoreCellType
import unnamed.ResultSupplier
import unnamed.getQuantityText
import unnamed.setOnClick

class PaymentsInvoiceCellMoreDelegate(
    val onMoreClick: ResultSupplier<EmptyResult>
) : BaseViewHolderAdapter<InvoiceMoreCellType>(R.layout.cell_payments_invoice_more) {

    /**
     * The text is set again on every bind, so a recycled holder shows the current item's amount.
     */
    override fun onBindCell(item: InvoiceMoreCellType, holder: CellViewHolder) {
        (holder.findCachedViewById(R.id.invoiceMoreTextView) as AppCompatButton).text =
            holder.containerView.context.getQuantityText(R.plurals.payment_invoices_more, item.amount, item.amount)

        // The listener goes on the holder's root item view, not on the button itself.
        holder.itemView.setOnClick(PaymentsInvoiceMoreDelegateOnBindCell(this))
    }
}
