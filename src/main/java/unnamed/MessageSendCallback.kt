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
    private val text: String?,
    private val fileUrl: String?
) : IMessengerCompletionHandler<IMessageEvent> {

    override fun onSuccess(messageEvent: IMessageEvent) {
        // With no messageId, the send date in epoch milliseconds is used as the id.
        val id = messageId ?: date.time
        val holder = attachment
        if (holder.isValid) {
            holder.fileLoadingListener?.successFileLoading(id)
        }
        holder.addMessage(ChatMessageData(ChatRole.PATIENT, id, text, fileUrl, MessageState.SUCCESS))
        // A null fileUrl reports the upload as failed even though the message itself was sent.
        if (fileUrl == null) {
            holder.uploadCallback?.onError()
        } else {
            holder.uploadCallback?.onSuccess()
        }
    }

    override fun onError(iErrorEvent: IErrorEvent?) {
        // The failed message always uses date.time as its id, even when messageId is set.
        val message = ChatMessageData(ChatRole.PATIENT, date.time, text, fileUrl, MessageState.ERROR)
        attachment.addMessage(message)
    }
}
