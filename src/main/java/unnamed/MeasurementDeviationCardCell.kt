/*
 * List cell for a growth measurement deviation card; equality, hash code and string form depend on
 * type alone, so two cells with the same measurement type compare as the same item.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.pediatrics.growth.list.model.MeasurementType

class MeasurementDeviationCardCell(val type: MeasurementType) :
    CellItem {
    override fun count(): Int = R.layout.cell_pediatrics_growth_list_measurement_deviation

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeasurementDeviationCardCell) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "MeasurementDeviationCardCell(type=$type)"
    }
}
