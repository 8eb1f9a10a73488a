package unnamed

import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.ExpandableTextView

class ExpandableTextDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_expandable_text_view) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if another cell or holder type arrives.
        cell as CountCell
        holder as CellViewHolder
        with(holder) {
            val expandableTextView =
                itemView.findViewById<ExpandableTextView>(R.id.expandableTextView)
            // Title and content are always cleared (blank hides them), whatever the cell holds.
            expandableTextView.setup("", "")
        }
    }
}
