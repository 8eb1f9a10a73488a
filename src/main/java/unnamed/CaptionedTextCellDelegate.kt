package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.dpToPx

/**
 * A caption over a line of text (CaptionedTextCell), with the cell's top and bottom paddings in dp.
 */
class CaptionedTextCellDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_captioned_text) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val cell = item as CaptionedTextCell
        val view = (holder as CellViewHolder).itemView
        view.findViewById<TextView>(R.id.captionTextView).text = cell.caption
        view.findViewById<TextView>(R.id.contentTextView).text = cell.text
        view.setPadding(view.paddingLeft, view.context.dpToPx(cell.paddingTop), view.paddingRight, view.context.dpToPx(cell.paddingBottom))
    }
}
