/*
 * Supplies the chat history loading progress layout id as this cell's count.
 */
package unnamed

import ru.avapeter.selfservice.R

class ChatHistoryLoadingCell : Countable {
    override fun count(): Int = R.layout.cell_chat_messages_history_loading_progress
}
