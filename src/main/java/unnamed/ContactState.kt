/*
 * Holds either a contact with a phone, an email and an optional name, or no contact.
 */
package unnamed

sealed class ContactState {

    class Contact(
        val phone: String,
        val email: String,
        val contactName: String?,
    ) : ContactState()

    object Empty : ContactState()
}
