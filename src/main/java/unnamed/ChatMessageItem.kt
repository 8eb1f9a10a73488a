package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.telemed.chat.model.MessageState

/**
 * A patient's telemed chat message cell, bound by PatientChatMessageCellDelegate; a url makes it an attachment.
 */
data class ChatMessageItem(val id: Long, val text: String, val url: String?, val state: MessageState) : Countable {
    override fun count(): Int = R.layout.cell_patient_chat_message
}
