/*
 * Adapter row for one doctor message, whose id is "doctor-message-" followed by the message id.
 */
package unnamed

import ru.avapeter.selfservice.R

class DoctorMessageCell(val message: DoctorMessage) : AdapterItem {

    val itemId = "doctor-message-" + message.messageId

    override fun provideValue() = itemId

    /**
     * Returns the layout resource id, not a count of items.
     */
    override fun count() = layoutId

    /**
     * Equality and hashCode depend only on the wrapped message.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoctorMessageCell) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }


    val layoutId = R.layout.cell_chat_doctor_mesage
}
