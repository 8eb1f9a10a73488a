package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolderAdapter<C : Countable>(
    layoutRes: Int
) : LayoutItem<C, CellViewHolder>(layoutRes) {
    /**
     * Final, so every holder is a CellViewHolder inflated from layoutRes and passed to
     * onViewHolderCreated.
     */
    final override fun onCreateViewHolder(parent: ViewGroup): CellViewHolder {
        return CellViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)).also(this::onViewHolderCreated)
    }

    // Hook for subclasses to set up a freshly created holder.
    open fun onViewHolderCreated(holder: CellViewHolder) {

    }

    // Full bind with the cell's own type; the Countable form of onBindCell forwards here.
    @Suppress("UNCHECKED_CAST")
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) = onBindCell(item as C, holder as CellViewHolder)

    open fun onBindCell(cell: C, viewHolder: CellViewHolder) = bindCell(cell, viewHolder)

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) = onViewRecycled(holder as CellViewHolder)

    open fun onViewRecycled(holder: CellViewHolder) {}

    // The full and payload binds under the names some delegates (the debug screen's endpoint cell) override.
    open fun bindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {}

    override fun onBindViewHolderWithPayloads(cell: C, holder: CellViewHolder, payloads: List<Any>) = bindWithPayloads(cell, holder, payloads)

    open fun bindWithPayloads(item: Countable, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {}
}
