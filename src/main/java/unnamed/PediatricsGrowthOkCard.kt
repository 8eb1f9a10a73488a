/*
 * Binds a recycler cell showing a measurement-is-fine message, with a declension word for the
 * measurement type filled into a formatted string. Full binds and partial binds carrying
 * MeasurementTypePayload both rebuild the text through one shared helper, and partial binds then
 * defer to the base class.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.pediatrics.growth.list.model.MeasurementType
import unnamed.getStringResource as getString2

internal class PediatricsGrowthOkCard : BaseViewHolderAdapter<MeasurementCell>(
    R.layout.cell_pediatrics_growth_list_measurement_ok_card
) {

    override fun onBindCell(item: MeasurementCell, holder: CellViewHolder) = bindMeasurementText(item, holder)

    private fun bindMeasurementText(item: MeasurementCell, holder: CellViewHolder) {
        val itemView = holder.itemView
        val measurementOkTextView = itemView.findViewById<AppCompatTextView>(R.id.measurementOkTextView)

        // The when has no else branch, so it must cover every MeasurementType value; a new value
        // needs its own declension string here before this compiles.
        measurementOkTextView.text = itemView.context.getString(
            R.string.pediatrics_growth_list_measurement_ok_card, when (item.type) {
                MeasurementType.HEIGHT -> itemView.getString2(R.string.pediatrics_growth_list_measurements_height_declension)
                MeasurementType.WEIGHT -> itemView.getString2(R.string.pediatrics_growth_list_measurements_weight_declension)
                MeasurementType.HEAD -> itemView.getString2(R.string.pediatrics_growth_list_measurements_head_declension)
            }
        )
    }

    override fun onBindViewHolderWithPayloads(item: MeasurementCell, holder: CellViewHolder, newItems: List<Any>) {
        // Payloads other than MeasurementTypePayload are skipped here; each repeated
        // MeasurementTypePayload rebinds the text again.
        newItems.forEach {
            when (it) {
                is MeasurementTypePayload -> bindMeasurementText(item, holder)
            }
        }

        super.onBindViewHolderWithPayloads(item, holder, newItems)
    }

    object MeasurementTypePayload
}
