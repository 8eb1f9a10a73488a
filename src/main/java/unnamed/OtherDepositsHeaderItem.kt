/*
 * A header list item whose count() returns a layout resource id rather than a number.
 */
package unnamed

import ru.avapeter.selfservice.R

class OtherDepositsHeaderItem : Countable {
    override fun count(): Int = R.layout.cell_other_deposits_header_cell
}
