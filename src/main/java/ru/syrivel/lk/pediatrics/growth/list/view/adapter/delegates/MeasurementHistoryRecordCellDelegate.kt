/*
 * Binds one history-record row of the growth list. It fills the value text and its colour, the
 * formatted date and the age, and sends taps on the row to onItemClick with the record's source.
 * The value's colour depends on whether it is the em-dash placeholder and on the measurement's
 * norm status.
 */
package ru.syrivel.lk.pediatrics.growth.list.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import renrerel.kotlin.datetime.DateTimeFormatter
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthNormStatus
import unnamed.AgeDateInfo
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.MeasurementHistoryRecordCell
import unnamed.getColor
import unnamed.setOnClick

internal class MeasurementHistoryRecordCellDelegate(
    private val dateFormatter: DateTimeFormatter,
    private val onItemClick: (AgeDateInfo) -> Unit
) : BaseViewHolderAdapter<MeasurementHistoryRecordCell>(R.layout.cell_pediatrics_growth_list_history_record) {

    override fun onBindCell(cell: MeasurementHistoryRecordCell, holder: CellViewHolder) = holder.itemView.run {
        val historyRecord = cell.historyRecord

        findViewById<LinearLayoutCompat>(R.id.measurementHistoryRecord).setOnClick {
            onItemClick(cell.historyRecord.source)
        }

        findViewById<AppCompatTextView>(R.id.measurementValueTextView).run {
            text = historyRecord.displayValue

            // An em dash stands in for a missing value
            val isNotDataPlaceholder = historyRecord.displayValue != "\u2014"
            val measurement = historyRecord.measurement
            // A real value with OUTSIDE_NORM status gets text_dangerous_action. A real value with
            // a null measurement or any other status gets second_accent. The placeholder always
            // gets text_body, even when the measurement is outside the norm.
            val textColorId = if (isNotDataPlaceholder) {
                if (measurement?.normStatus == PediatricsGrowthNormStatus.OUTSIDE_NORM) {
                    R.color.text_dangerous_action
                } else {
                    R.color.second_accent
                }
            } else {
                R.color.text_body
            }
            setTextColor(getColor(textColorId))
        }

        // A null date sets the text to null, which clears any date left over from the last row
        // bound to this holder.
        findViewById<AppCompatTextView>(R.id.dateTextView).text = historyRecord.source.date?.let { dateFormatter.formatDayMonthAbbrYear(it) }

        findViewById<AppCompatTextView>(R.id.ageTextView).text = historyRecord.source.age
    }
}
