/*
 * Describes one multi-answer cell via resource ids and answer groups; count() returns its layout
 * resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

data class PostCovidMultiAnswerCell(
    val titleRes: Int,
    val descriptionRes: Int,
    val imageRes: Int,
    val buttonTextRes: Int,
    val answers: List<PointsGroup>
): CellItem {
    override fun count(): Int = layoutRes
    val layoutRes = R.layout.cell_postcovid_multianswer
}
