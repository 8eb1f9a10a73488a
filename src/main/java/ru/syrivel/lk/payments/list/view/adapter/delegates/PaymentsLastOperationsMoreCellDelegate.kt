/*
 * Binds the last-operations "more" button. Its label is a plural string for item.position, and a
 * tap on the whole cell runs onMoreClick.
 */
package ru.syrivel.lk.payments.list.view.adapter.delegates

import kotlinx.android.synthetic.main.cell_payments_last_operations_more_item.*
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.getQuantityText
import unnamed.LastOperationsMoreItem
import unnamed.setOnClick

internal class PaymentsLastOperationsMoreCellDelegate(
    val onMoreClick: Function0<Unit>
) : BaseViewHolderAdapter<LastOperationsMoreItem>(R.layout.cell_payments_last_operations_more_item) {

    override fun onBindCell(item: LastOperationsMoreItem, viewHolder: CellViewHolder) {
        val buttonText = viewHolder.lastOperationsMoreButton
        // The count chooses the plural form and also fills the format argument, so a position of 5
        // gives the form for five with 5 in the text.
        buttonText.text = getQuantityText(
            viewHolder.containerView.context,
            R.plurals.payment_operations,
            item.position,
            item.position
        )

        // The click ignores the item and only signals the callback.
        viewHolder.itemView.setOnClick { onMoreClick.invoke() }
    }

}
