package unnamed

import com.melbevex.sdk.messaging.IConversationEvent
import com.melbevex.sdk.messaging.IErrorEvent
import com.melbevex.sdk.messaging.IMessengerCompletionHandler
import timber.log.Timber

/**
 * Makes the new conversation the holder's current one, sends the messages written before it
 * existed, then hands its id on (the call is placed only after that).
 */
class CreateConversationCallback(
    private val holder: AttachmentHolder,
    private val onConversationCreated: (String) -> Unit
) : IMessengerCompletionHandler<IConversationEvent> {

    override fun onSuccess(event: IConversationEvent) {
        val conversation = event.conversation
        holder.conversationState.value = conversation
        holder.fileUrlHolder.value = conversation.uuid
        holder.resendMessages(conversation)
        onConversationCreated(conversation.uuid)
    }

    override fun onError(error: IErrorEvent?) {
        Timber.e(Throwable(error?.errorDescription))
    }
}
