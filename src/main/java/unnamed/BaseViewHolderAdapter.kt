package unnamed

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolderAdapter<C : Countable>(
    layoutRes: Int
) : BaseCellAdapter<C, CellViewHolder>(layoutRes) {
    /**
     * Final, so every holder is a CellViewHolder inflated from layoutRes and passed to
     * onViewHolderCreated.
     */
    final override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return CellViewHolder(parent.inflateView(layoutRes, false)).also(this::onViewHolderCreated)
    }

    // Hook for subclasses to set up a freshly created holder.
    open fun onViewHolderCreated(holder: CellViewHolder) {

    }
}
