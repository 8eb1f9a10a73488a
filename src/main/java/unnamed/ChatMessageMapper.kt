/*
 * Builds a stored chat message from raw message data, chosen by author type. Patient messages get
 * a fixed read status and keep their own UUID. Doctor, system and admin messages instead carry the
 * companion status and actions. Both paths turn missing text into an empty string.
 */
package unnamed

import ru.syrivel.lk.domain.chat.conversation.model.message.MessageAuthorType
import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus

object ChatMessageMapper {
    @JvmStatic
    fun toMessageModel(
        chatId : Long,
        rawChatMessage : MessageData,
        showAuthor : Boolean
    ) : ChatMessageEntity {
        // This when expression lists every author type with no else branch, so a new
        // MessageAuthorType value stops compilation until it gets a branch here.
        return when(rawChatMessage.authorType) {

            // Patient messages are always marked DELIVERED_READ, whatever the raw data says, and
            // they leave the companion status and actions null.
            MessageAuthorType.PATIENT ->
                ChatMessageEntity(
                    chatId,
                    rawChatMessage.id,
                    rawChatMessage.text ?: "",
                    rawChatMessage.createdAt,
                    rawChatMessage.authorType,
                    showAuthor,
                    rawChatMessage.appointmentDateTime,
                    null,
                    PatientMessageStatus.DELIVERED_READ,
                    rawChatMessage.patientMessageUUID,
                    null
                )

            // These three author types share one branch: the patient status and UUID stay null,
            // and the companion status and actions are copied through.
            MessageAuthorType.DOCTOR,
            MessageAuthorType.SYSTEM,
            MessageAuthorType.ADMIN ->
                ChatMessageEntity(
                    chatId,
                    rawChatMessage.id,
                    rawChatMessage.text ?: "",
                    rawChatMessage.createdAt,
                    rawChatMessage.authorType,
                    showAuthor,
                    rawChatMessage.appointmentDateTime,
                    rawChatMessage.companionMessageStatus,
                    null,
                    null,
                    rawChatMessage.companionMessageActions
                )

        }

    }
}
