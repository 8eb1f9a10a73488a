package ru.syrivel.lk.payments.list.view.adapter.delegates

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.EmptyResult
import unnamed.InvoiceMoreCellType
import unnamed.ResultSupplier
import unnamed.getQuantityText
import unnamed.ViewUtils2.setOnClick

class PaymentsInvoiceCellMoreDelegate(
    val onMoreClick: ResultSupplier<EmptyResult>
) : BaseViewHolderAdapter(R.layout.cell_payments_invoice_more) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // An unchecked cast throws ClassCastException if this delegate receives any other cell or
        // holder type, so the adapter must route only InvoiceMoreCellType cells here.
        val item = cell as InvoiceMoreCellType
        holder as CellViewHolder
        (holder.findCachedViewById(R.id.invoiceMoreTextView) as AppCompatButton).text =
            holder.containerView.context.getQuantityText(R.plurals.payment_invoices_more, item.layoutId, item.layoutId)

        holder.itemView.setOnClick(onMoreClick)
    }
}
