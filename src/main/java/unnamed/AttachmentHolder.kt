/*
 * Keeps the chat's message list in step with the messenger connection, and registers itself as its
 * listener when constructed. Outgoing patient messages are added to messagesState as LOADING
 * entries before they are sent through the current conversation, and resendMessages moves pending
 * entries to SUCCESS once the send succeeds. Incoming messages reach onSendMessage, which splits
 * HTML anchors into link text and URL, records an analytics event and appends a DOCTOR entry. The
 * send, resend and receive paths all share messagesState, and nothing reaches the server until
 * conversationState holds a conversation.
 */
package unnamed

import com.melbevex.sdk.messaging.IConversation
import com.melbevex.sdk.messaging.IConversationEvent
import com.melbevex.sdk.messaging.IConversationListEvent
import com.melbevex.sdk.messaging.IConversationServiceEvent
import com.melbevex.sdk.messaging.IErrorEvent
import com.melbevex.sdk.messaging.IMessageEvent
import com.melbevex.sdk.messaging.IMessenger
import com.melbevex.sdk.messaging.IMessengerCompletionHandler
import com.melbevex.sdk.messaging.IMessengerListener
import com.melbevex.sdk.messaging.IRetransmitEvent
import com.melbevex.sdk.messaging.IStatusEvent
import com.melbevex.sdk.messaging.ISubscriptionEvent
import com.melbevex.sdk.messaging.IUserEvent

import java.util.Date
import java.util.regex.Pattern

import ru.syrivel.lk.telemed.chat.model.ChatRole
import ru.syrivel.lk.telemed.chat.model.MessageState
import unnamed.ViewHelpers2.applyToList

import timber.log.Timber

class AttachmentHolder(
    val messenger: IMessenger,
    val sessionService: SessionService,
    val cellHolder: CellHolder,
    val serviceWrapper: ServiceWrapper
) : IMessengerListener {

    /**
     * Read only by sendPatientMessage, and only when a conversation is set; userName must be
     * assigned as well, or reading either throws UninitializedPropertyAccessException.
     */
    lateinit var displayName: String
    lateinit var userName: String
    var uploadCallback: UploadCallback? = null
    /**
     * While this is null, sendPatientMessage still shows the LOADING entry, but sends nothing and
     * skips evaluating its arguments.
     */
    val conversationState = ValueWrapper2<IConversation>()
    val messagesState = ValueWrapper2<List<ChatMessageData>>()
    val fileUrlHolder = ValueWrapper2("")
    val messageDraft = ValueWrapper2<String>()
    var fileLoadingListener: FileLoadingListener? = null

    /**
     * The list is set before registering so that any callback sees a non-null list.
     */
    init {
        messagesState.value = emptyList()
        messenger.addMessengerListener(this)
    }

    /**
     * A null id means a new message whose id is the current time in milliseconds. A given id first
     * tries to replace a LOADING entry with that id, as on a retry. If there is no match, a new
     * entry is appended with the current time as its id, not the given id.
     */
    fun sendPatientMessage(id: Long?, text: String, url: String?) {
        val currentDate = Date()
        val loadingMessageData = ChatMessageData(
                ChatRole.PATIENT,
                id ?: currentDate.time,
                text,
                url,
                MessageState.LOADING
        )
        if (!replaceLoadingMessage(loadingMessageData)) {
            messagesState.applyToList(ChatMessageData(
                    ChatRole.PATIENT,
                    currentDate.time,
                    text,
                    url,
                    MessageState.LOADING
            ))
        }
        // With a URL, the text becomes an escaped anchor: url "a.pdf" and text "R&D" give <a
        // href="a.pdf" target="_blank">R&amp;D</a>. This is the shape that onSendMessage parses
        // back.
        conversationState.value?.sendMessage(
                url?.let { "<a href=\"${escapeHtml(it)}\" target=\"_blank\">${escapeHtml(text)}</a>" } ?: text,
                listOf(mapOf("displayName" to displayName, "login" to userName, "time" to currentDate)),
                MessageSendCallback(id, currentDate, this, text, url)
        )
    }

    /**
     * Replaces only the first LOADING entry with a matching id and keeps the list order. A null
     * list becomes a one-entry list and the method returns false.
     */
    fun replaceLoadingMessage(data: ChatMessageData): Boolean {
        var isMessageReplaced = false
        messagesState.value = messagesState.value?.map {
            if (it.state == MessageState.LOADING && it.id == data.id && !isMessageReplaced) {
                isMessageReplaced = true
                data
            } else {
                it
            }
        } ?: listOf(data)
        return isMessageReplaced
    }

    /**
     * "&" must be replaced first, or the ampersands of the later entities are escaped again: "<"
     * would end up as "&amp;lt;".
     */
    private fun escapeHtml(value: String): String = value
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")

    /**
     * Undoes escapeHtml in reverse order, with "&amp;" last, so that "&amp;lt;" becomes "&lt;"
     * rather than "<".
     */
    private fun unescapeHtml(value: String): String = value
            .replace("&#39;", "'")
            .replace("&quot;", "\"")
            .replace("&gt;", ">")
            .replace("&lt;", "<")
            .replace("&amp;", "&")

    /**
     * Sends every LOADING entry in the list, with only a time in the metadata.
     * A failure is only logged and leaves the entry unchanged.
     */
    fun resendMessages(conversation: IConversation) {
        // Works on the list as it is at call time, so entries added later are not resent by this
        // call.
        messagesState.value?.filter { it.state == MessageState.LOADING }?.forEach { message ->
            val textToSend = message.url?.let { "<a href=\"${escapeHtml(it)}\" target=\"_blank\">${escapeHtml(message.text)}</a>" }
                    ?: message.text
            val currentDate = Date()
            conversation.sendMessage(
                    textToSend,
                    listOf(mapOf("time" to currentDate)),
                    object : IMessengerCompletionHandler<IMessageEvent> {
                        override fun onError(errorEvent: IErrorEvent?) {
                            Timber.e(Throwable(errorEvent?.errorDescription))
                        }

                        override fun onSuccess(messageEvent: IMessageEvent) {
                            // Checked before the replace below, so true means this entry is the
                            // only one still pending. The listener is told before the list
                            // changes.
                            val isCurrentMessage = hasSingleLoadingMessage(this@AttachmentHolder)
                            if (isCurrentMessage) {
                                fileLoadingListener?.successFileLoading(message.id)
                            }
                            // Matched by the entry's own id, keeping its text and URL.
                            replaceLoadingMessage(ChatMessageData(
                                    ChatRole.PATIENT,
                                    message.id,
                                    message.text,
                                    message.url,
                                    MessageState.SUCCESS)
                            )
                        }
                    }
            )
        }
    }

    /**
     * Most listener callbacks look like this: the toString result is discarded, and the call
     * happens only when a Timber tree is planted.
     */
    override fun onRemoveMessage(event: IMessageEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onEditUser(event: IUserEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onSubscribe(event: ISubscriptionEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onGetSubscriptionList(event: ISubscriptionEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onEditConversation(event: IConversationEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onEditMessage(event: IMessageEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onUnsubscribe(event: ISubscriptionEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onGetConversation(event: IConversationEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun isRead(event: IConversationServiceEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onGetUser(event: IUserEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onGetPublicConversations(event: IConversationListEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onRetransmitEvents(event: IRetransmitEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onRemoveConversation(event: IConversationEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onTyping(event: IConversationServiceEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onError(event: IErrorEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    /**
     * A null event is ignored.
     */
    override fun onSendMessage(messageEvent: IMessageEvent?) {
        messageEvent?.apply {
            val text = message.text
            // Links arrive as HTML anchors: split them into link text and URL
            val textToFileInfo = if (Pattern.compile("^<a href=.+>.+</a>").matcher(text).find()) {
                // The link text is taken between the first ">" and the next "<", and the URL
                // between the first '="' and the next '" '. For the example above this gives "R&D"
                // and "a.pdf".
                Pair(
                        unescapeHtml(text.substringAfter(">").substringBefore("<")),
                        unescapeHtml(text.substringAfter("=\"").substringBefore("\" "))
                )
            } else {
                Pair(text, null)
            }
            val url = textToFileInfo.second
            // The extension is whatever follows the last dot. A URL with no dot yields the whole
            // URL, and plain text yields null.
            val extension = url?.split(".")?.last()
            if (FileFormatsAccessProvider.isDocumentFormat(extension)) {
                sessionService.setListener(AnalyticsEvent("telemed_file_received",
                        AnalyticsParams.of("Extension", extension!!)))
                // The counter value comes from serviceWrapper.service.fileCount for files, and
                // from cellHolder.model.messageCount for plain messages.
                sessionService.subscribe(IdentityAttribute.NumberAttribute(serviceWrapper.service.fileCount,
                        "telemed_files_received"))
            } else {
                sessionService.setListener(AnalyticsEvent("telemed_message_received", null))
                sessionService.subscribe(IdentityAttribute.NumberAttribute(cellHolder.model.messageCount,
                        "telemed_messages_received"))
            }
            // Incoming entries take the receive time as their id and are marked SUCCESS
            // immediately.
            messagesState.applyToList(ChatMessageData(
                    ChatRole.DOCTOR,
                    Date().time,
                    textToFileInfo.first,
                    url,
                    MessageState.SUCCESS
            ))
        }
    }

    override fun onSetStatus(event: IStatusEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    override fun onCreateConversation(event: IConversationEvent?) {
        if (Timber.treeCount() > 0) event.toString()
    }

    companion object {

        /**
         * Counts LOADING entries and is true only for exactly one. For example, [LOADING, SUCCESS,
         * LOADING] gives 2, so false. A null list also gives false.
         */
        @JvmStatic
        fun hasSingleLoadingMessage(holder: AttachmentHolder): Boolean {
            return holder.messagesState.value?.let { messages ->
                messages.map { it.state }.filter { it == MessageState.LOADING }.size == 1
            } ?: false
        }
    }

    /**
     * Called from resendMessages with the entry's id when it was the only pending one.
     */
    interface FileLoadingListener {

        fun successFileLoading(messageId: Long)
    }

    /**
     * Stored in uploadCallback; nothing in this class calls it.
     */
    interface UploadCallback {

        fun onMessageSent()

        fun onFileSent()
    }
}
