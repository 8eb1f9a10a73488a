/*
 * A dashboard cell shown when there is no data, with a button that calls the callback it is given.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.dashboard.view.widget.DashboardZeroDataView
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.setOnClick

class ZeroDataCell2(val onButtonClick: () -> Unit) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_zero_data) {
    val minHeight = 300
    val applyRipple = true

    /**
     * The click handler is attached once, when the holder is created, not each time a cell is
     * bound.
     */
    override fun onViewHolderCreated(h: CellViewHolder) {
        (h.findCachedViewById(R.id.zeroDataView) as DashboardZeroDataView).button.setOnClick(onButtonClick)
    }

    override fun onBindCell(cell: Countable, h: RecyclerView.ViewHolder) {
        // A cell that is not a LayoutCellItem, or a holder that is not a CellViewHolder, throws
        // ClassCastException here.
        cell as LayoutCellItem; h as CellViewHolder; h.apply {
            // The 300 minimum is in dp and is converted to pixels for the current context on each
            // bind.
            itemView.minimumHeight = itemView.context.dpToPx(minHeight)
            if (applyRipple) {
                itemView.addRipple(RippleAction(itemView))
            }
        }
    }
}
