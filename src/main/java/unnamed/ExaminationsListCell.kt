/*
 * A list cell of examination data that exposes its layout and an id-based key through
 * ValueProvider.
 */
package unnamed

import ru.avapeter.selfservice.R

data class ExaminationsListCell(
    val id: String,
    val name: String,
    val date: String,
    val isConfidential: Boolean,
    val isNew: Boolean,
) : ValueProvider<Any> {
    /**
     * Returns the layout resource id, not a quantity.
     */
    override fun count(): Int = layoutRes
    val layoutRes: Int = R.layout.cell_examinations_list

    /**
     * Built from id alone, so cells with the same id share a key.
     */
    private val itemKey = "examination_cell_" + id

    override fun provideValue() = itemKey
}
