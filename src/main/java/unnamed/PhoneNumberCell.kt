/*
 * A list cell showing one phone number, identified by that number.
 */
package unnamed

import ru.avapeter.selfservice.R

data class PhoneNumberCell(
    val phoneNumber: String
) : DiffableCell {

    override val layoutId: Int = R.layout.cell_phone_number
    override val stableId: Any = phoneNumber
}
