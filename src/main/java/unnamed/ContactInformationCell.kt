/*
 * Wraps a contact-information step as a countable cell whose count() returns the cell's layout
 * resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class ContactInformationCell(val step: EcoStep.ContactInformation) : Countable {
    val layoutId: Int = R.layout.cell_eco_step_contact_information

    override fun count(): Int = layoutId
}
