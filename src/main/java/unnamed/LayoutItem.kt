package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Base of the list-cell delegates: claims every cell whose count() (its view type) equals layoutRes.
 * An empty payload list means a full bind (onBindCell); otherwise only onBindViewHolderWithPayloads runs.
 */
abstract class LayoutItem<C : Countable, VH : RecyclerView.ViewHolder>(
    val layoutRes: Int
) : AbsListItemAdapterDelegate<C, Countable, VH>() {

    override fun isForViewType(item: Countable, items: MutableList<Countable>, position: Int): Boolean =
        item.count() == layoutRes

    override fun onBindViewHolder(item: C, holder: VH, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindCell(item as Countable, holder as RecyclerView.ViewHolder)
        } else {
            onBindViewHolderWithPayloads(item, holder, payloads)
        }
    }

    open fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {}

    open fun onBindViewHolderWithPayloads(cell: C, holder: VH, payloads: List<Any>) {}

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = onAttached(holder as VH)

    open fun onAttached(holder: VH) {}
}
