/*
 * Defines the common shape of chat messages: an id, creation time, an isLast flag and an optional
 * appointment time, with overridable timestamp comparison.
 */
package unnamed

import java.time.LocalDateTime

abstract class ChatMessage {

    abstract val messageId: Long
    abstract val createdAt: LocalDateTime
    abstract val isLast: Boolean
    abstract val appointmentDateTime: LocalDateTime?

    /**
     * Compares only messageId; createdAt and appointmentDateTime are ignored.
     */
    open fun hasSameTimestamp(otherMessage: ChatMessage): Boolean {
        return messageId == otherMessage.messageId
    }
}
