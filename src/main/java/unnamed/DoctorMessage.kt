/*
 * Data for one text chat message, with its creation time, whether it is the last one, an optional
 * appointment time and a status.
 */
package unnamed

import java.time.LocalDateTime
import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus

data class DoctorMessage(
    override val messageId: Long,
    val text: String,
    override val createdAt: LocalDateTime,
    override val isLast: Boolean,
    override val appointmentDateTime: LocalDateTime?,
    /** Статус сообщения у компаньона. */
    val status: CompanionMessageStatus,
) : ChatMessage()
