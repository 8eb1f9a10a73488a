package unnamed

import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setVisibleOrGone

/**
 * Binds one growth indicator of a decision's growth-rates block ([GrowthIndicatorTextCell]): its caption, its value and,
 * when there is one, its change.
 */
internal class SingleCellDelegate : BaseViewHolderAdapter<GrowthIndicatorTextCell>(R.layout.cell_growth_indicator) {

    override fun onBindCell(cell: GrowthIndicatorTextCell, viewHolder: CellViewHolder) {
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.captionTextView).text = cell.caption
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.contentTextView).text = cell.content
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.deltaTextView).apply {
            text = cell.delta
            setVisibleOrGone(!cell.delta.isNullOrBlank())
        }
    }
}
