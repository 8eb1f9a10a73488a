/*
 * Carries one doctor decision for a list row; count returns its layout resource.
 */
package unnamed

import ru.avapeter.selfservice.R

data class DecisionsListCell(
    val id: String,
    val date: String,
    val doctorName: String,
    val doctorPhotoUrl: String,
    val isConfidential: Boolean,
    val doctorSpeciality: String,
    val isNew: Boolean
) : AdapterItem {

    override fun count(): Int = layoutRes
    val layoutRes: Int = R.layout.cell_decisions_list

    /**
     * For id "42" this is "decision_cell_42", which provideValue returns.
     */
    val stableId: String = "decision_cell_$id"

    override fun provideValue(): Any = stableId
}
