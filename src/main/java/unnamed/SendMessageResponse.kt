package unnamed

/**
 * Response of a sent chat message: the stored message under "data" (read by SendMessageToArchivedChatCall).
 */
class SendMessageResponse : MessageDataResponse()
