package unnamed

import io.reactivex.subjects.PublishSubject

/**
 * Hands loaded contacts states to its subscribers; ActionConsumer2 (type 7) emits a non-null state
 * and clears the pending contacts.
 */
class ContactsPresenter {
    @JvmField
    val subject: PublishSubject<ContactsState> = PublishSubject.create()

    // Only ever cleared by its one caller; nothing says what it holds.
    @JvmField
    var pendingContacts: Any? = null
}
