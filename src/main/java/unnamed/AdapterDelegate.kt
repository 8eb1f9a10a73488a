/*
 * Adapts an untyped delegate to one cell type C and holder VH: each callback casts its arguments
 * and forwards them to typed hooks, and a cell is claimed when its count() equals viewType.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

abstract class AdapterDelegate<C : CellItem, VH : RecyclerView.ViewHolder>(
  val viewType: Int
) : BaseAdapterDelegate() {

  override fun isForViewType(item: Any, items: List<*>, position: Int): Boolean =
    isForItem(item as C, items)

  @Suppress("UNCHECKED_CAST")
  final override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    val cell = item as C
    // Empty payloads mean a full rebind; otherwise only the partial update in bindPayloads runs.
    if (payloads.isEmpty()) {
      bindItem(cell, holder as VH)
    } else {
      bindPayloads(cell, holder as VH, payloads)
    }
  }

  final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    @Suppress("UNCHECKED_CAST")
    onAttached(holder as VH)
  }

  abstract fun bindItem(cell: C, viewHolder: VH)

  open fun bindPayloads(cell: C, viewHolder: VH, payloads: List<Any>) {}

  open fun isForItem(item: C, items: List<*>): Boolean {
    return item.count() == viewType
  }

  open fun onAttached(viewHolder: VH) {}

}
