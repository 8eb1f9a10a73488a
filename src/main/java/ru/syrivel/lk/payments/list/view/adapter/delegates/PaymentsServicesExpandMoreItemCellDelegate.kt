/*
 * Binds the "more" row of a collapsed services list. Its button shows a pluralized count of hidden
 * services and calls onMoreClick when tapped.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.PaymentInvoicesMoreItem
import unnamed.getQuantityText
import unnamed.setOnClick

class PaymentsServicesExpandMoreItemCellDelegate(
    val onMoreClick: () -> Unit
) : BaseViewHolderAdapter<PaymentInvoicesMoreItem>(R.layout.cell_payments_invoices_dynamic_inflated_more_view) {

    override fun onBindCell(vo: PaymentInvoicesMoreItem, holder: CellViewHolder) {

        // vo.count both picks the plural form and fills the placeholder; eight services collapsed
        // to five give a count of 3 from buildItems.
        holder.containerView.findViewById<AppCompatButton>(R.id.invoiceMoreTextView).text =
            holder.containerView.context.getQuantityText(
                R.plurals.payment_services_more,
                vo.count,
                vo.count
            )

        holder.containerView.findViewById<AppCompatButton>(R.id.invoiceMoreTextView).setOnClick {
            onMoreClick()
        }
    }
}
