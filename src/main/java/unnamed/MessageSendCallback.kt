/*
 * Completion handler for sending a patient chat message. On success or error, it replaces the
 * holder's loading placeholder with a message in SUCCESS or ERROR state. Success alone also
 * notifies the file-loading and upload listeners.
 */
package unnamed

import com.melbevex.sdk.messaging.IErrorEvent
import com.melbevex.sdk.messaging.IMessageEvent
import com.melbevex.sdk.messaging.IMessengerCompletionHandler
import java.util.Date
import ru.syrivel.lk.telemed.chat.model.ChatRole
import ru.syrivel.lk.telemed.chat.model.MessageState

class MessageSendCallback(
    private val messageId: Long?,
    private val date: Date,
    private val attachment: AttachmentHolder,
    private val text: String,
    private val fileUrl: String?
) : IMessengerCompletionHandler<IMessageEvent> {

    override fun onSuccess(messageEvent: IMessageEvent) {
        // With no messageId, the send date's epoch milliseconds become the message id.
        val id = messageId ?: date.time
        val holder = attachment
        // The file-loading listener hears of success only when hasSingleLoadingMessage holds, and
        // before the placeholder is replaced.
        if (AttachmentHolder.hasSingleLoadingMessage(holder)) {
            holder.fileLoadingListener?.successFileLoading(id)
        }
        holder.replaceLoadingMessage(ChatMessageData(ChatRole.PATIENT, id, text, fileUrl, MessageState.SUCCESS))
        // A message without a file url is a text message; one with a url is a sent file.
        if (fileUrl == null) {
            holder.uploadCallback?.onMessageSent()
        } else {
            holder.uploadCallback?.onFileSent()
        }
    }

    override fun onError(iErrorEvent: IErrorEvent?) {
        // On error, the id is always the date's milliseconds, whatever messageId holds.
        val message = ChatMessageData(ChatRole.PATIENT, date.time, text, fileUrl, MessageState.ERROR)
        attachment.replaceLoadingMessage(message)
    }
}
