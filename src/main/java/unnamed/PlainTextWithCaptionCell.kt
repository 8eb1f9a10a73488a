/*
 * Binds a PlainTextWithCaption model into its cell layout by filling both text views, giving the
 * content text its color and link handling, hiding each view whose text is null or blank, and
 * giving both the same top margin.
 */
package unnamed

import kotlinx.android.synthetic.main.cell_plain_text_with_caption.view.*
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setMargins
import unnamed.ViewUtils2.setVisibleOrGone
import unnamed.isNotNullOrBlank as hasText

class PlainTextWithCaptionCell : BaseViewHolderAdapter<PlainTextWithCaption>(R.layout.cell_plain_text_with_caption) {
    override fun onBindCell(cell: PlainTextWithCaption, holder: CellViewHolder) {

        with(holder.itemView) {
            // The caption also serves as the accessibility description for the whole cell.
            contentDescription = cell.caption
            captionTextView.text = cell.caption
            contentTextView.text = cell.content
            // Only the content view gets this movement method, so links respond to taps there and
            // not in the caption.
            contentTextView.movementMethod = LinkTouchMovementMethod
            contentTextView.setTextColor(resources.getColor(cell.textColor))

            captionTextView.setVisibleOrGone(cell.caption.hasText())
            contentTextView.setVisibleOrGone(!cell.content.isNullOrBlank())

            captionTextView.setMargins(top = cell.topMargin)
            contentTextView.setMargins(top = cell.topMargin)
        }
    }
}
