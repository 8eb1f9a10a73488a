/*
 * Holds a message's text as value, with Simple as its concrete form.
 */
package unnamed

abstract class ChatMessageText(val value: String) {
    class Simple(value: String) : ChatMessageText(value)
}
