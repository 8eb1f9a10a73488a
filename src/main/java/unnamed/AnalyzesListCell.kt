/*
 * Immutable list cell for one analysis card: its identity key is "analyzes_cell_" plus id, and
 * count() returns the card layout resource.
 */
package unnamed

import ru.avapeter.selfservice.R

data class AnalyzesListCell(val id: String, val name: String, val captionText: String, val isCompleted: Boolean, val cardElevationPx: Float, val isNew: Boolean, val isConfidential: Boolean, val dateTaken: Long?, val cardBackgroundColor: Int) : AdapterItem {

    override fun provideValue(): Any = cellTag
    val cellTag: Any = "analyzes_cell_$id"

    override fun count(): Int = layoutRes
    val layoutRes = R.layout.cell_analyzes_list
}
