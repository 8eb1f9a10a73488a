/*
 * Describes a list cell whose count() returns the clinic select-button layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class ChooseClinicSelectButtonCell : CellItem {
    override fun count(): Int = layoutRes
    val layoutRes = R.layout.cell_choose_clinic_select_button
}
