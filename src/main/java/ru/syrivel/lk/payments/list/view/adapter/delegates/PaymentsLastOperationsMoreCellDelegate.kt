package ru.syrivel.lk.payments.list.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_payments_last_operations_more_item.*
import ru.avapeter.selfservice.R
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.DimensionUtils
import unnamed.LastOperationsMoreItem
import unnamed.LayoutItem
import unnamed.ViewUtils2.setOnClick

internal class PaymentsLastOperationsMoreCellDelegate(
    private val onMoreClick: Function0<Unit>
) : LayoutItem(R.layout.cell_payments_last_operations_more_item) {

    override fun bindItem(model: CellItem, holder: RecyclerView.ViewHolder) {
        val item = model as LastOperationsMoreItem
        val viewHolder = holder as CellViewHolder
        val buttonText = viewHolder.lastOperationsMoreButton
        // item.position is passed both as the plural count and as the format argument. It picks
        // the plural form and also fills in the number.
        buttonText.text = DimensionUtils.getQuantityText(
            viewHolder.containerView.context,
            R.plurals.payment_operations,
            item.position,
            item.position
        )

        // The click is set on the whole item view, not only on the button.
        viewHolder.itemView.setOnClick { onMoreClick.invoke() }
    }

}
