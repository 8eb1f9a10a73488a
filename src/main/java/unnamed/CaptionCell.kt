package unnamed

import ru.avapeter.selfservice.R

/**
 * A caption with a text below it.
 */
data class CaptionCell(
    val caption: String,
    val content: String?
) : CellItem {
    override fun count(): Int = R.layout.cell_plain_text_with_caption
}
