/*
 * Holds one chat message as an immutable record with its chat and message ids, text, author type
 * and time, plus nullable status, UUID and action fields.
 */
package unnamed

import java.time.LocalDateTime

import ru.syrivel.lk.domain.chat.conversation.model.message.ChatAction
import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus
import ru.syrivel.lk.domain.chat.conversation.model.message.MessageAuthorType
import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus

/**
 * Data-class equality covers every field, so two copies that differ only in status or actions are
 * not equal.
 */
data class ChatMessageEntity(
    val chatId: Long,
    val messageId: Long,
    val text: String,
    val createdAt: LocalDateTime,
    val authorType: MessageAuthorType,
    val isLast: Boolean?,
    val appointmentDateTime: LocalDateTime?,
    val companionMessageStatus: CompanionMessageStatus?,
    val patientMessageStatus: PatientMessageStatus?,
    val patientMessageUUID: String?,
    val companionMessageActions: List<ChatAction>?
)
