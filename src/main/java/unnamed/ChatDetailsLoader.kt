package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel

/**
 * Shows the archived-chat text, then loads the chat's details, the number of its stored messages
 * and the selected EHR together.
 */
class ChatDetailsLoader(
    private val viewModel: ChatConversationViewModel
) : Function<String, Single<Triple<ChatListItem, Int, OptionalValue>>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(archiveChatMessage: String): Single<Triple<ChatListItem, Int, OptionalValue>> {
        // The hint is set before the three requests are built, whatever they later return.
        viewModel.archiveHintSubject.value = archiveChatMessage
        val chatId = viewModel.chatId
        val chatDetails = viewModel.getChatDetailsUseCase.repository.getChatDetails(chatId) as Single<ChatListItem>
        val messagesCount = viewModel.chatMessagesRepository.postponeNotification(chatId) as Single<Int>
        return Single.zip(
            chatDetails,
            messagesCount,
            viewModel.getSelectedEhrUseCase.execute(),
            Function3 { details, count, ehr -> Triple(details, count, ehr) }
        )
    }
}
