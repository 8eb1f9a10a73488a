package unnamed

import java.time.LocalDateTime
import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus

/**
 * Implements ChatMessage by serving its members from this message's own fields instead of storing
 * them again.
 */
data class DoctorMessage(
    val messageId: Long,
    val text: String,
    override val createdAt: LocalDateTime,
    val isLast: Boolean,
    val appointmentDateTime: LocalDateTime?,
    /** Статус сообщения у компаньона. */
    val status: CompanionMessageStatus,
) : ChatMessage() {
    override val epochMillis: Long get() = messageId
    override val isRead: Boolean get() = isLast
    override val updatedAt: LocalDateTime? get() = appointmentDateTime
}
