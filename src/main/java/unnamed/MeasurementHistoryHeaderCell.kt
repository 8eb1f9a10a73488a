/*
 * Describes a growth history header cell identified by its MeasurementType, with count() returning
 * the header layout id.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.pediatrics.growth.list.model.MeasurementType

data class MeasurementHistoryHeaderCell(
    val type: MeasurementType
) : CellItem {
    override fun count(): Int = R.layout.cell_pediatrics_growth_list_history_header
}
