package unnamed

import ru.syrivel.lk.data.chat.conversation.api.service.ChatMessagesApiService

/**
 * Держатель сервиса сообщений чата и связанных зависимостей.
 */
class ChatServices(
    val messagesService: ChatMessagesApiService,
    val conversationService: SlotListMapper?,
    val userService: SendMessageToArchivedChatCall?,
    val notificationService: AppointmentListMapper?,
)
