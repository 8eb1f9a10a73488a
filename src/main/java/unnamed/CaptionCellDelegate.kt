package unnamed

import kotlinx.android.synthetic.main.cell_plain_text_with_caption.view.*
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setVisibleOrGone

/**
 * The appointment details' caption over its text (CaptionCell). It shares its layout with
 * PlainTextWithCaption, so it claims only CaptionCell items and must be added before
 * PlainTextWithCaptionCell.
 */
class CaptionCellDelegate : BaseViewHolderAdapter<CaptionCell>(R.layout.cell_plain_text_with_caption) {

    override fun isForViewType(item: Countable, items: MutableList<Countable>, position: Int) = item is CaptionCell

    override fun onBindCell(cell: CaptionCell, holder: CellViewHolder) {
        with(holder.itemView) {
            captionTextView.text = cell.caption
            contentTextView.text = cell.content
            contentTextView.setVisibleOrGone(!cell.content.isNullOrBlank())
        }
    }
}
