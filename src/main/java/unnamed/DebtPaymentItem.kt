/*
 * Cell adapter for the debt payments layout that runs the debtPayments callback when its view is
 * clicked.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class DebtPaymentItem(
    private val debtPayments: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_payments_debt) {

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        setOnClick(viewHolder.itemView, debtPayments)
    }

    override fun onBindCell(
        item: Countable,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Throws ClassCastException unless the item is a DebtCellItem and the holder a
        // CellViewHolder.
        val cell = (item as DebtCellItem)
        val holder = (viewHolder as CellViewHolder)
    }
}
