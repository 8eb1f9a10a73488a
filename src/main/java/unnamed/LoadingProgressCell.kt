package unnamed

import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

class LoadingProgressCell : BaseViewHolderAdapter<Countable>(R.layout.cell_chat_messages_history_loading_progress) {

    internal var listener: ScrollChangedListener? = null

    /**
     * Binding any cell other than ChatHistoryLoadingCell throws ClassCastException at the cast.
     */
    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        cell as ChatHistoryLoadingCell
        viewHolder as CellViewHolder

        // Only the latest listener is kept, and onViewRecycled removes it from this view's tree
        // observer and then clears it.
        ScrollChangedListener(viewHolder.itemView, this)
            .also {
                listener = it
            }
            .also {
                viewHolder.itemView.viewTreeObserver.addOnScrollChangedListener(it)
            }
    }

    override fun onViewRecycled(viewHolder: CellViewHolder) {
        viewHolder as CellViewHolder
        super.onViewRecycled(viewHolder)
        viewHolder.itemView.viewTreeObserver.removeOnScrollChangedListener(listener)
        listener = null
    }
}
