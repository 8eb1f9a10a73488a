/*
 * Adapter for the chat's initial progress cell, inflating its layout; binding only casts the item
 * and holder, which throws on other types.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

internal class ChatInitialProgressAdapter : BaseViewHolderAdapter<Countable>(R.layout.cell_chat_messages_initial_progress) {

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        val cell = item as ChatInitialProgressCell
        val holder = viewHolder as CellViewHolder
    }

}
