/*
 * A patient chat message cell: count() yields its layout and provideValue() its key.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.telemed.chat.model.MessageState

data class PatientChatMessageCell(
    val id: Long,
    val text: String,
    val url: String?,
    val state: MessageState
) : ValueProvider<Any>, Countable {
    val layoutId = R.layout.cell_patient_chat_message

    /**
     * Joined without separators, and a null url prints as null, so id 7 with text ok gives 7oknull
     * followed by the state name.
     */
    val stableId = "$id$text$url${state.name}"

    override fun provideValue(): Any {
        return stableId
    }

    override fun count(): Int {
        return layoutId
    }
}
