/*
 * Fills a payments service row with the creation date, the name and the fee in the money pattern.
 * The casts at the top assume every cell is a PaymentsServiceCell and every holder is a
 * CellViewHolder. Any other type throws ClassCastException.
 */
package unnamed

import android.text.style.StrikethroughSpan
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_payments_service_default_item.*
import ru.avapeter.selfservice.R

internal class PaymentsServiceItemDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_payments_service_default_item) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        val item = cell as PaymentsServiceCell
        val viewHolder = holder as CellViewHolder
        viewHolder.dateServiceTextView.text = item.creationDate
        item.service.apply {
            viewHolder.nameServiceTextView.text = name2
            viewHolder.sumServiceTextView.text = viewHolder.containerView.context.getString(R.string.payments_money_pattern, PriceFormatter.format2(fee2))

            // Any nonzero tax2, such as 0.5f, shows total struck through beside the fee. Only
            // exactly 0f hides it.
            if (tax2 != 0f) {
                viewHolder.discountInvoiceTextView.visible()
                viewHolder.discountInvoiceTextView.text = viewHolder.containerView.context.getString(R.string.payments_money_pattern, PriceFormatter.format2(total)).spanWholeText(StrikethroughSpan())
            } else {
                // The view is hidden explicitly because a recycled holder may still show the
                // discount from an earlier row.
                viewHolder.discountInvoiceTextView.gone()
            }
        }
    }
}
