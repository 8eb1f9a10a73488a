package unnamed

import ru.avapeter.selfservice.R

/**
 * The appointment's formatted date and time; the paddings are in dp, null keeps the layout's own.
 */
data class DateTimeCell(
    val text: String,
    val titlePaddingTopDp: Int? = null,
    val rootPaddingBottomDp: Int? = null
) : CellItem {
    override fun count(): Int = R.layout.cell_appointment_date
}
