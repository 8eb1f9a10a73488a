/*
 * Cell holding a number, title and content, with count returning its layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class NumberedTextCell(
    val number: Int,
    val title: String,
    val content: String
) : CellItem {
    val layoutId: Int = R.layout.cell_numbered_text_with_title

    override fun count() = layoutId
}
