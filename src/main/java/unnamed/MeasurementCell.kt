package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.pediatrics.growth.list.model.MeasurementType

/**
 * The card shown when the latest measurement of the tab is within the norm.
 */
data class MeasurementCell(val type: MeasurementType) : CellItem {
    override fun count(): Int = R.layout.cell_pediatrics_growth_list_measurement_ok_card
}
