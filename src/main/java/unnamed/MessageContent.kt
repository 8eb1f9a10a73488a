/*
 * Closed set of message content states: loading, empty, or text.
 */
package unnamed

sealed class MessageContent {
    object Loading : MessageContent()
    object Empty : MessageContent()
    class Text(message: String) : MessageContent()
}
