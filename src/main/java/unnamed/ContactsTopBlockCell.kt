/*
 * Holds the data for the top contacts block, where email may be null.
 */
package unnamed

import ru.avapeter.selfservice.R

data class ContactsTopBlockCell(val phone: String, val email: String?, val workHours: String, val hasContactsButton: Boolean) : Countable {
    val layoutRes: Int = R.layout.cell_contacts_top_block

    /**
     * Returns the layout resource id, not a number of items.
     */
    override fun count(): Int {
        return layoutRes
    }
}
