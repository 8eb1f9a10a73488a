package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.dpToPx

/**
 * Divider line between cells (DividerCell): its visibility (visible when unset) and its top and
 * bottom paddings in dp.
 */
class SpaceCell : BaseViewHolderAdapter<Countable>(R.layout.cell_divider) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val cell = item as DividerCell
        val view = (holder as CellViewHolder).itemView
        view.findViewById<View>(R.id.dividerView).visibility = cell.dividerVisibility ?: View.VISIBLE
        view.setPadding(view.paddingLeft, view.context.dpToPx(cell.paddingTop), view.paddingRight, view.context.dpToPx(cell.paddingBottom))
    }
}
