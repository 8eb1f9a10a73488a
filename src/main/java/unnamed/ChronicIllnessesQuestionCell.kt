/*
 * A cell holding answer options whose count() returns its layout resource, not a size.
 */
package unnamed

import ru.avapeter.selfservice.R

data class ChronicIllnessesQuestionCell(val answers: List<CodeLabelPair>) : CellItem
{

    override fun count(): Int = layoutRes
    // Not a constructor parameter, so data-class equals and hashCode ignore it.
    val layoutRes: Int = R.layout.cell_chronic_illnesses_question

}
