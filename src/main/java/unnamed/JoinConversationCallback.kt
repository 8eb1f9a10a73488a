package unnamed

import com.melbevex.sdk.messaging.IConversationEvent
import com.melbevex.sdk.messaging.IErrorEvent
import com.melbevex.sdk.messaging.IMessengerCompletionHandler
import timber.log.Timber

/**
 * Makes the joined conversation the holder's current one and sends the messages written before it
 * existed.
 */
class JoinConversationCallback(
    private val holder: AttachmentHolder
) : IMessengerCompletionHandler<IConversationEvent> {

    override fun onSuccess(event: IConversationEvent) {
        val conversation = event.conversation
        holder.conversationState.value = conversation
        holder.fileUrlHolder.value = conversation.uuid
        holder.resendMessages(conversation)
    }

    override fun onError(error: IErrorEvent?) {
        Timber.e(Throwable(error?.errorDescription))
    }
}
