/*
 * Wraps an AdminMessage as an adapter item with a fixed layout resource, an id string, and
 * equality based only on the message.
 */
package unnamed

import ru.avapeter.selfservice.R

class AdminMessageItem(val message: AdminMessage) : AdapterItem {

    override fun count(): Int = R.layout.cell_chat_admin_message

    /**
     * For messageId 42 this is admin-message-42.
     */
    val stableId: String = "admin-message-${message.messageId}"

    override fun provideValue(): Any = stableId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdminMessageItem) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }
}
