package unnamed

/**
 * Exposes the message state and accepts the id of a selected message.
 */
interface ChatMessageListener {
    val messageState: EhrIdObservable

    fun selectMessage(messageId: Long)
}
