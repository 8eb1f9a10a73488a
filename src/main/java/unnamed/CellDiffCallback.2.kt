package unnamed

import androidx.recyclerview.widget.DiffUtil
import ru.syrivel.lk.debug.view.adapter.ApiEndpointAdapterDelegate

class CellDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * A payload is returned only when an ApiEndpointCell's enabled flag changes, so the adapter
     * can rebind that part instead of the whole cell.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        val old = oldItem as CellItem
        val new = newItem as CellItem

        return if (old is ApiEndpointCell && new is ApiEndpointCell && old.enabled != new.enabled) {
            ApiEndpointAdapterDelegate.SelectionPayload
        } else {
            null
        }
    }

    /**
     * Only ApiEndpointCells have an identity, their endpoint. Any other cell is never treated as
     * the same item. Every item must be a CellItem, or the casts throw.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as CellItem
        val new = newItem as CellItem
        return if (old is ApiEndpointCell && new is ApiEndpointCell) {
            old.endpoint == new.endpoint
        } else {
            false
        }
    }


    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as CellItem
        val new = newItem as CellItem
        return old == new
    }
}
