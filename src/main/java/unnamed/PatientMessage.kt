package unnamed

import java.time.LocalDateTime

import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus

data class PatientMessage(
    override val messageId: Long,
    val text: String,
    override val createdAt: LocalDateTime,
    override val isLast: Boolean,
    override val appointmentDateTime: LocalDateTime?,
    val status: PatientMessageStatus,
    val temporaryUUID: String?
) : ChatMessage() {

    // Two patient messages with equal ids match even if their createdAt times differ.
    // Matches by id, or by the temporary UUID while the message is not yet confirmed
    override fun hasSameTimestamp(otherMessage: ChatMessage): Boolean =
        otherMessage is PatientMessage && (
                otherMessage.messageId == messageId ||
                        (temporaryUUID != null && otherMessage.temporaryUUID != null && temporaryUUID == otherMessage.temporaryUUID))
}
