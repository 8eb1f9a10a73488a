/*
 * Divider cell whose count() returns its layout resource id; size defaults to 8.
 */
package unnamed

import ru.avapeter.selfservice.R

class SpacerRow(
        val size: Int = 8
) : CellItem {
    override fun count(): Int = layoutRes
    val layoutRes = R.layout.cell_medical_info_list_divider
}
