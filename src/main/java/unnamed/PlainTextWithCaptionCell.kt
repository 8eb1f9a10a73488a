package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_plain_text_with_caption.view.*
import ru.avapeter.selfservice.R

class PlainTextWithCaptionCell : BaseViewHolderAdapter(R.layout.cell_plain_text_with_caption) {
    override fun bind(cell: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if the cell or holder is another type.
        cell as PlainTextWithCaptionModel
        holder as CellViewHolder

        with(holder.itemView) {
            contentDescription = cell.caption
            captionTextView.text = cell.caption
            contentTextView.text = cell.content
            contentTextView.movementMethod = LinkTouchMovementMethod
            contentTextView.setTextColor(resources.getColor(cell.textColor))

            // Content is hidden when null or blank, so whitespace-only content never shows.
            captionTextView.setVisible(cell.caption.hasText())
            contentTextView.setVisible(!cell.content.isNullOrBlank())

            // Caption and content get the same top margin.
            captionTextView.setMargins(cell.topMargin)
            contentTextView.setMargins(cell.topMargin)
        }
    }
}
