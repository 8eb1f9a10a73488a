/*
 * Holds one chat message sent by an admin: its text, the actions offered with it and its companion
 * status, next to the ChatMessage properties it overrides.
 */
package unnamed

import java.time.LocalDateTime

import ru.syrivel.lk.domain.chat.conversation.model.message.ChatAction
import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus

data class AdminMessage(
    override val messageId: Long,
    val text: String,
    override val createdAt: LocalDateTime,
    override val isLast: Boolean,
    override val appointmentDateTime: LocalDateTime?,
    val actions: Set<ChatAction>,
    val status: CompanionMessageStatus
) : ChatMessage()
