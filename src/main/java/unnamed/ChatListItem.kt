/*
 * Immutable holder for one chat entry; every field except chatId may be null.
 */
package unnamed

import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel

class ChatListItem(
    val chatId: Long,
    val sender: DoctorInfo2?,
    val status: ChatStatusModel?,
    val title: String?,
    val lastMessage: String?
)
