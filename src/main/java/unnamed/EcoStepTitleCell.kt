/*
 * A list cell that carries a step title; count() returns the cell's layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class EcoStepTitleCell(
    val title: String
) : CellItem {
    private val layoutId = R.layout.cell_eco_step_title

    override fun count(): Int {
        return layoutId
    }
}
