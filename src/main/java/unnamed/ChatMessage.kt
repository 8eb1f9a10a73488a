package unnamed

import java.time.LocalDateTime

abstract class ChatMessage {

    abstract val isRead: Boolean
    abstract val createdAt: LocalDateTime
    abstract val updatedAt: LocalDateTime
    abstract val epochMillis: Long

    /**
     * Compares only epochMillis; createdAt and updatedAt are ignored.
     */
    open fun hasSameTimestamp(otherMessage: ChatMessage): Boolean {
        return epochMillis == otherMessage.epochMillis
    }
}
