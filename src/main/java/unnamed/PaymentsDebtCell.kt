/*
 * count returns the debt cell's layout resource id, not a number of items.
 */
package unnamed

import ru.avapeter.selfservice.R

class PaymentsDebtCell : Countable {
    val layoutId = R.layout.cell_payments_debt

    override fun count(): Int = layoutId
}
