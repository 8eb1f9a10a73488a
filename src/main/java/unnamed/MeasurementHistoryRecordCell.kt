/*
 * A list cell for one measurement history record; provideValue() returns an id built from the
 * record's fields, and count() returns the layout id.
 */
package unnamed

import ru.avapeter.selfservice.R

data class MeasurementHistoryRecordCell(
    val historyRecord: MeasurementHistoryRecord
) : AdapterItem, CellItem {
    /**
     * For example, unit "kg" and source "manual" give the id "kgmanual", so records that share
     * both get equal ids.
     */
    private val stableId = StringBuilder()
        .append(historyRecord.unit)
        .append(historyRecord.source)
        .toString()
    private val layoutId = R.layout.cell_pediatrics_growth_list_history_record

    override fun provideValue(): Any = stableId

    override fun count(): Int = layoutId
}
