package unnamed

import ru.avapeter.selfservice.R

/**
 * A caption over a line of text, with top and bottom paddings in dp.
 */
class CaptionedTextCell(
    val caption: String,
    val text: CharSequence?,
    val paddingTop: Int,
    val paddingBottom: Int
) : Countable {
    override fun count(): Int = R.layout.cell_captioned_text
}
