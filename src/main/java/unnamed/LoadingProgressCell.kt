package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

class LoadingProgressCell : BaseViewHolderAdapter<Countable>(R.layout.cell_chat_messages_history_loading_progress) {

    internal var listener: ScrollChangedListener? = null

    private var listenerView: View? = null

    /**
     * Binding any cell other than ChatHistoryLoadingCell throws ClassCastException at the cast.
     */
    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        cell as ChatHistoryLoadingCell
        viewHolder as CellViewHolder

        // Only the latest listener is kept: a previous one is removed before a new one is added,
        // and onViewRecycled removes it from this view's tree observer and then clears it.
        listenerView?.viewTreeObserver?.removeOnScrollChangedListener(listener)
        ScrollChangedListener(viewHolder.itemView, this)
            .also {
                listener = it
                listenerView = viewHolder.itemView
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
