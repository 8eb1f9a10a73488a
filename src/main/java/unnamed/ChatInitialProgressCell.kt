/*
 * Identifies the chat's initial progress row by returning its layout resource ID from count.
 */
package unnamed

import ru.avapeter.selfservice.R

class ChatInitialProgressCell : Countable {
    override fun count(): Int = R.layout.cell_chat_messages_initial_progress
}
