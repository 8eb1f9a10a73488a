package unnamed

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

/**
 * The growth list's card for a measurement outside the norm (MeasurementDeviationCardCell): a tap on it calls the
 * adapter's footer callback, which books a visit to the doctor.
 */
class GrowthFooterBinder(private val onFooterClick: () -> Unit) :
    BaseViewHolderAdapter<MeasurementDeviationCardCell>(R.layout.cell_pediatrics_growth_list_measurement_deviation) {

    override fun onBindCell(cell: MeasurementDeviationCardCell, viewHolder: CellViewHolder) {
        viewHolder.itemView.setOnClick(onFooterClick)
    }
}
