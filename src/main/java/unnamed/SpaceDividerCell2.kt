/*
 * Sizes a spacer row to the height its cell gives in dp.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.setHeight

class SpaceDividerCell2 : BaseViewHolderAdapter<CellItem>(R.layout.cell_space_divider) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val cell = item as SpaceDividerCell
        val view = (holder as CellViewHolder).itemView
        val context = view.context
        // The cell's heightDp is converted with dpToPx and applied as the row's height on every
        // bind.
        view.setHeight(context.dpToPx(cell.heightDp))
    }
}
