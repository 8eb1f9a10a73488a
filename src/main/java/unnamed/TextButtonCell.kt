package unnamed

import ru.avapeter.selfservice.R

/**
 * A text button row; blank [text] hides the button.
 */
data class TextButtonCell(val text: String) : CellItem {
    override fun count(): Int = R.layout.cell_text_button
}
