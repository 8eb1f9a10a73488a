/*
 * Declares read, archive, pin and mute operations on messages, each message keyed by a Long
 * timestamp.
 */
package unnamed

/**
 * Операции с флагами сообщений.
 */
internal interface MessageFlags {
    fun markRead(timestamp: Long)
    fun setArchived(timestamp: Long, archived: Boolean)
    fun isPinned(timestamp: Long): Boolean
    fun isMuted(timestamp: Long): Boolean
}
