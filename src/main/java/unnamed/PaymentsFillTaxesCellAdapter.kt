package unnamed

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

internal class PaymentsFillTaxesCellAdapter(private val onFillTaxesFormClick: () -> Unit): LayoutItem(0) {
    override fun bindViewHolder(viewHolder: CellViewHolder) {
        // The click handler is attached once per view holder and runs the adapter's fill-taxes callback.
        viewHolder.containerView.findViewById<AppCompatButton>(R.id.paymentsFillTaxesFormButton)
                .setOnClick<PaymentsTaxesFormCell>(onFillTaxesFormClick)
    }

    /**
     * The item must be a PaymentsTaxesFormCell and the holder a CellViewHolder, or the casts
     * throw.
     */
    override fun bindCell(item: CellItem, holder: RecyclerView.ViewHolder) {
        val cell = item as PaymentsTaxesFormCell
        val viewHolder = holder as CellViewHolder
    }

}
