package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

/**
 * Plain text cell (CommentCell), such as the booking code on the confirmation screen.
 */
class PlainTextCellDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_comment) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val cell = item as CommentCell
        (holder as CellViewHolder).itemView.findViewById<TextView>(R.id.commentTextView).text = cell.text
    }
}
