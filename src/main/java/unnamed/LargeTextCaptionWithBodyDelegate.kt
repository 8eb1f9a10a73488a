/*
 * Binds recommendation cells into caption-with-body rows with enlarged text. Both onBindViewHolder
 * overloads cast their arguments and forward to the shared static bindCaptionCell. That method
 * sets the caption to 24sp and the content to 26sp, and sets caption visibility from whether the
 * caption is non-empty. It also removes the caption's line limit, sets the caption as plain text
 * and renders the content as HTML.
 */
package unnamed

import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.common.setHtmlText
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.adapter.delegates.caption.AbsPlainTextCaptionWithBodyDelegate

class LargeTextCaptionWithBodyDelegate() : AbsPlainTextCaptionWithBodyDelegate(false, null) {

    override fun onBindViewHolder(cell: PlainTextCaptionWithBodyCell, holder: CellViewHolder): kotlin.Unit {
        bindCaptionCell((cell as RecommendationCell), holder)
    }

    override fun onBindViewHolder(item: Countable, viewHolder: RecyclerView.ViewHolder): kotlin.Unit {
        // A ClassCastException results if the item is not a RecommendationCell or the holder is
        // not a CellViewHolder.
        bindCaptionCell((item as RecommendationCell), (viewHolder as CellViewHolder))
    }

    companion object {
        @JvmStatic
        fun bindCaptionCell(cell: RecommendationCell, holder: CellViewHolder): kotlin.Unit {
            (holder.findCachedViewById(R.id.captionTextView) as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            (holder.findCachedViewById(R.id.contentTextView) as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
            (holder.findCachedViewById(R.id.captionTextView) as AppCompatTextView).setVisible(cell.caption.isNotEmpty())
            (holder.findCachedViewById(R.id.captionTextView) as AppCompatTextView).setMaxLines(Int.MAX_VALUE)
            (holder.findCachedViewById(R.id.captionTextView) as AppCompatTextView).text = cell.caption
            (holder.findCachedViewById(R.id.contentTextView) as AppCompatTextView).setHtmlText(cell.content)
            // Rows accept clicks only when the cell is dismissible.
            holder.itemView.isClickable = cell.dismissible
        }
    }
}
