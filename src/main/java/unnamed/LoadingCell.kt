package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class LoadingCell(val animateOnBind: Boolean = true) : BaseViewHolderAdapter(R.layout.cell_screen_loading) {

    override fun bindItem(cell: Countable, holder: RecyclerView.ViewHolder) {
        val cellViewHolder = holder as CellViewHolder
        // Bind schedules a ViewAnimator on the item view only when animateOnBind is true, the
        // default.
        if (animateOnBind) {
            val view = cellViewHolder.itemView
            ViewActionScheduler.schedule(view, ViewAnimator(view))
        }
    }

}
