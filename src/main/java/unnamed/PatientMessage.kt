package unnamed

import java.time.LocalDateTime

import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus

data class PatientMessage(
    val messageId: Long,
    val text: String,
    override val createdAt: LocalDateTime,
    override val isLast: Boolean,
    override val appointmentDateTime: LocalDateTime?,
    val status: PatientMessageStatus,
    val temporaryUUID: String?
) : ChatMessage() {

    /**
     * Returns the message id rather than createdAt, so hasSameTimestamp compares ids. Two patient
     * messages with equal ids match even if their createdAt times differ.
     */
    override fun getEpochMillis(): Long = messageId

    // Matches by id, or by the temporary UUID while the message is not yet confirmed
    override fun hasSameTimestamp(otherMessage: ChatMessage): Boolean =
        otherMessage is PatientMessage && (
                otherMessage.getEpochMillis() == getEpochMillis() ||
                        (temporaryUUID != null && otherMessage.temporaryUUID != null && temporaryUUID == otherMessage.temporaryUUID))
}
