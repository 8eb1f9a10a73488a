package unnamed

import androidx.recyclerview.widget.DiffUtil
import ru.syrivel.lk.debug.view.adapter.ApiEndpointAdapterDelegate

class ApiEndpointDiffCallback : DiffUtil.ItemCallback<Countable>() {

    /**
     * A payload is returned only when an ApiEndpointCell's enabled flag changes, so the adapter
     * can rebind that part instead of the whole cell.
     */
    override fun getChangePayload(oldItem: Countable, newItem: Countable): Any? {
        val old = oldItem as CellItem
        val new = newItem as CellItem

        return if (old is ApiEndpointCell && new is ApiEndpointCell && old.enabled != new.enabled) {
            ApiEndpointAdapterDelegate.SelectionPayload
        } else {
            null
        }
    }

    /**
     * Only ApiEndpointCells have an identity, their endpoint URL. Any other cell is never treated as
     * the same item. Every item must be a CellItem, or the casts throw.
     */
    override fun areItemsTheSame(oldItem: Countable, newItem: Countable): Boolean {
        val old = oldItem as CellItem
        val new = newItem as CellItem
        return if (old is ApiEndpointCell && new is ApiEndpointCell) {
            old.url == new.url
        } else {
            false
        }
    }


    override fun areContentsTheSame(oldItem: Countable, newItem: Countable): Boolean {
        val old = oldItem as CellItem
        val new = newItem as CellItem
        return old == new
    }
}
