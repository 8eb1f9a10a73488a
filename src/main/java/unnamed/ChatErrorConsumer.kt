package unnamed

import io.reactivex.functions.Consumer
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel
import timber.log.Timber

/**
 * A failure to load the chat or its messages replaces the history with a single error cell.
 */
class ChatErrorConsumer(private val viewModel: ChatConversationViewModel) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error, "Error during chat details or messages")
        viewModel.historyStateSubject.value = ChatHistoryState.ItemsUpdate(listOf(ErrorCell(error)))
    }
}
