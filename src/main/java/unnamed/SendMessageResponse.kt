package unnamed

/**
 * Response of a sent chat message; only the common code and message are read.
 */
class SendMessageResponse : ApiResponse2()
