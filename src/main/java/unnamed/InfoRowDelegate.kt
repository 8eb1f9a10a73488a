package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.dpToPx

/**
 * A caption over its value (InfoRow, the vaccination detail rows), with the row's top and bottom paddings in dp.
 */
class InfoRowDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_info_row) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val row = item as InfoRow
        val view = (holder as CellViewHolder).itemView
        view.findViewById<TextView>(R.id.captionTextView).text = row.caption
        view.findViewById<TextView>(R.id.contentTextView).text = row.content
        view.setPadding(view.paddingLeft, view.context.dpToPx(row.paddingTop), view.paddingRight, view.context.dpToPx(row.paddingBottom))
    }
}
