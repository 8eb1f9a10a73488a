/*
 * count returns the description cell's layout resource id, not a number of items.
 */
package unnamed

import ru.avapeter.selfservice.R

internal class VaccinationDescriptionItem : CellItem {

    override fun count(): Int = R.layout.cell_general_recommendation_vaccination_description_cell

}
