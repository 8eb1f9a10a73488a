package unnamed

import ru.syrivel.lk.telemed.chat.model.ChatRole
import ru.syrivel.lk.telemed.chat.model.MessageState

/**
 * Turns the chat's messages, in their order, into cells: a doctor's message into a
 * DoctorChatMessageCell, a patient's into a ChatMessageItem that keeps its id and state.
 */
class ChatEventsMapper : (List<ChatMessageData>) -> ChatStateContainer {

    override fun invoke(messages: List<ChatMessageData>) = ChatStateContainer(
        messages.map {
            if (it.role == ChatRole.DOCTOR) DoctorChatMessageCell(it.text, it.url)
            else ChatMessageItem(it.id, it.text, it.url, it.state)
        },
        messages.filter { it.role == ChatRole.PATIENT && it.state != MessageState.SUCCESS }
    )
}
