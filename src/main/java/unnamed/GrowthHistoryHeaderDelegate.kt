/*
 * Binds the growth history header row by setting its measurement column title from the cell's
 * measurement type. Full binds and payload-driven partial binds both go through the static
 * bindHistoryHeader, so the text choice lives in one place.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.pediatrics.growth.list.model.MeasurementType
import unnamed.ViewUtils2.getString

class GrowthHistoryHeaderDelegate :
    BaseViewHolderAdapter<MeasurementHistoryHeaderCell>(R.layout.cell_pediatrics_growth_list_history_header) {

    override fun onBindCell(cell: MeasurementHistoryHeaderCell, holder: CellViewHolder) {
        bindHistoryHeader(cell, holder)
    }

    override fun onBindViewHolderWithPayloads(cell: MeasurementHistoryHeaderCell, holder: CellViewHolder, payloads: List<Any>) {
        // Each HeaderMarker payload triggers a rebind, so several markers rebind several times;
        // this loop skips other payloads, and all payloads are still passed to the superclass call
        // below.
        payloads.forEach { payload ->
            if (payload is HeaderMarker) {
                bindHistoryHeader(cell, holder)
            }
        }

        super.onBindViewHolderWithPayloads(cell, holder, payloads)
    }

    /**
     * Payload object signalling that only the header text needs refreshing.
     */
    object HeaderMarker

    companion object {
        @JvmStatic
        fun bindHistoryHeader(cell: MeasurementHistoryHeaderCell, holder: CellViewHolder) {
            val view = holder.itemView

            view.findViewById<AppCompatTextView>(R.id.historyMeasurementColumn)
                .setText(
                    view.getString(
                        when (cell.type) {
                            MeasurementType.HEIGHT ->
                                R.string.pediatrics_growth_list_measurements_height

                            MeasurementType.WEIGHT ->
                                R.string.pediatrics_growth_list_measurements_weight

                            // HEAD uses the short string variant, unlike height and weight.
                            MeasurementType.HEAD ->
                                R.string.pediatrics_growth_list_measurements_head_short
                        }
                    )
                )
        }
    }
}
