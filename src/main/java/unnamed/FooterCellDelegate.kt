package unnamed

import android.view.View

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.dpToPx
import unnamed.ViewUtils2.setHeight

/**
 * The success screen's divider above its stories (DividerCell2): top and bottom space and the line's thickness, all in dp.
 */
class FooterCellDelegate : BaseViewHolderAdapter<DividerCell2>(R.layout.cell_divider) {
    override fun onBindCell(cell: DividerCell2, viewHolder: CellViewHolder) {
        val view = viewHolder.itemView
        view.setPadding(view.paddingLeft, view.context.dpToPx(cell.topMargin), view.paddingRight, view.context.dpToPx(cell.bottomMargin))
        view.findViewById<View>(R.id.dividerView).setHeight(view.context.dpToPx(cell.thickness))
    }
}
