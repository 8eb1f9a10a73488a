/*
 * Row item holding two nullable states; count() returns the cell_eco_step_buttons layout resource
 * id.
 */
package unnamed

import ru.avapeter.selfservice.R

class EcoStepButtonsItem(
    val primaryState: Int?,
    val secondaryState: Int?
) : Countable {
    override fun count(): Int = R.layout.cell_eco_step_buttons
}
