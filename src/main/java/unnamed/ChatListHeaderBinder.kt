/*
 * Adapter for the chat list header layout; binding only casts the cell and holder, so other types
 * throw ClassCastException.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class ChatListHeaderBinder :
    BaseViewHolderAdapter<Countable>(R.layout.cell_chat_list_header) {

    // The header has nothing to bind.
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        cell as ChatListHeaderItem
        holder as CellViewHolder
    }
}
