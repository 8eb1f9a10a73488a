package unnamed

import ru.avapeter.selfservice.R

/**
 * A patient's own message; the id is the message id with a fixed prefix, e.g. 42 gives
 * "patient-message-42".
 */
class PatientMessageCell(val message: PatientMessage) : AdapterItem {

    val itemId = "patient-message-" + message.messageId

    override fun provideValue() = itemId

    override fun count() = R.layout.cell_chat_patient_message

    /**
     * Equality and hash use only the message, so a changed status or text gives a new cell.
     */
    override fun equals(other: Any?): Boolean = other is PatientMessageCell && message == other.message

    override fun hashCode(): Int = message.hashCode()
}
