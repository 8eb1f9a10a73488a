package unnamed

import ru.avapeter.selfservice.R

/**
 * A doctor's telemed chat message cell, bound by DoctorChatMessageCellDelegate; a url makes it an attachment.
 */
data class DoctorChatMessageCell(val text: String, val url: String?) : Countable {
    override fun count(): Int = R.layout.cell_doctor_chat_message
}
