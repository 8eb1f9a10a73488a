/*
 * Describes an expandable vaccination recommendation cell whose count() returns its layout id; as
 * a data class, two cells that differ only in isExpanded are unequal.
 */
package unnamed

import ru.avapeter.selfservice.R

data class GeneralRecommendationVaccinationExpandableCell(
    val title: String,
    val subTitle: String,
    val description: String,
    val isExpanded: Boolean
) : CellItem {

    override fun count(): Int = layoutRes
    val layoutRes = R.layout.cell_general_recommendation_vaccination_item_expandable
}
