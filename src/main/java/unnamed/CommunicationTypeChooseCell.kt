/*
 * Cell for choosing a communication type. count returns the cell_telemed_choose layout, and
 * provideValue returns the sum of the title and icon resource ids.
 */
package unnamed

import ru.avapeter.selfservice.R

data class CommunicationTypeChooseCell(
        val useCamera: Boolean,
        val titleRes: Int,
        val iconRes: Int,
) : CellItem, ValueProvider<Any> {
    override fun count(): Int {
        return R.layout.cell_telemed_choose
    }

    private val itemId = titleRes + iconRes

    override fun provideValue(): Any {
        return itemId
    }
}
