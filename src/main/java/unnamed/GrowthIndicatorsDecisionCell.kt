/*
 * A cell item holding a MedicalInfoSection, whose count() returns its layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

data class GrowthIndicatorsDecisionCell(
        val views: MedicalInfoSection
) : CellItem {
    override fun count(): Int = R.layout.cell_decision_growth_indicators
}
