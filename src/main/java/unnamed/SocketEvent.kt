package unnamed

/**
 * Events of the doctor chat socket: chats that appeared, were archived or prolonged, and new
 * messages.
 */
sealed class SocketEvent {

    class NewChatEvent(val chatIds: List<Long>) : SocketEvent()

    class ArchivedChatEvent(val chatIds: List<Long>) : SocketEvent()

    class ProlongedChatEvent(val chatIds: List<Long>) : SocketEvent()

    class NewMessageEvent(val chatId: Long, val message: MessageData) : SocketEvent()
}
