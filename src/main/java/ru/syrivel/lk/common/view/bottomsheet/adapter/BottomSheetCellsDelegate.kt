/*
 * Binds each BottomSheetTextItem's text into the cell's textView and routes taps on that view to
 * onCellClick through handleItemClick.
 */
package ru.syrivel.lk.common.view.bottomsheet.adapter

import kotlinx.android.synthetic.main.cell_bottom_sheet_item.*
import ru.avapeter.selfservice.R
import unnamed.BottomSheetTextItem
import unnamed.CellViewHolder
import unnamed.handleItemClick
import unnamed.BaseViewHolderAdapter
import unnamed.setOnClick

class BottomSheetCellsDelegate(
    private val onCellClick: (Int) -> Unit
) : BaseViewHolderAdapter<BottomSheetTextItem>(R.layout.cell_bottom_sheet_item) {

    /**
     * The listener is attached once per holder when it is created, so rebinding a recycled holder
     * only replaces its text.
     */
    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        viewHolder.textView.setOnClick {
            viewHolder.handleItemClick(onCellClick)
        }
    }

    override fun onBindCell(cell: BottomSheetTextItem, holder: CellViewHolder) {
        holder.textView.text = cell.text
    }
}
