package unnamed

import ru.avapeter.selfservice.R

/**
 * One examination in the examinations list: its name, the formatted date, and whether it is new
 * and confidential.
 */
data class ExaminationCell(
    val label: String?,
    val name: String?,
    val date: String,
    val isNew: Boolean,
    val isConfidential: Boolean
) : CellItem {
    override fun count(): Int = R.layout.cell_examinations_list
}
