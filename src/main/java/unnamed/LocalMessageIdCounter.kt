package unnamed

/**
 * The last local id given to a chat message that has not reached the server yet. message_id is
 * the key of chat_messages and server messages use positive ids, so local ids count up from a
 * negative, time-based start.
 */
object LocalMessageIdCounter {
    var lastId: Long = -System.currentTimeMillis()
}
