/*
 * Empty-state list cell whose count() returns its layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class PediatricsGrowthEmptyCell : CellItem {

    override fun count(): Int = R.layout.cell_pediatrics_growth_list_empty
}
