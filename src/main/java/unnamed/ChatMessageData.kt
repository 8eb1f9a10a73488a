/*
 * Holds one chat message's role, id, text, optional url and delivery state.
 */
package unnamed

import ru.syrivel.lk.telemed.chat.model.ChatRole
import ru.syrivel.lk.telemed.chat.model.MessageState

data class ChatMessageData(
    val role: ChatRole,
    val id: Long,
    val text: String,
    val url: String?,
    val state: MessageState
)
