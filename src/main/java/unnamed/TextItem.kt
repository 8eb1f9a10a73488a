package unnamed

import ru.avapeter.selfservice.R

/**
 * A subheader cell of a list: a line of text, with or without a divider above it.
 */
data class TextItem(val text: String, val withDivider: Boolean = false) : Countable {
    override fun count(): Int = R.layout.cell_subheader
}
