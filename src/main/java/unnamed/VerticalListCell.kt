/*
 * Pairs invoice and payment Countable lists for one expandable cell, which starts collapsed.
 */
package unnamed

import ru.avapeter.selfservice.R

class VerticalListCell(
        val invoices: ArrayList<Countable>,
        val payments: ArrayList<Countable>
    ): Countable {

    var expanded = false

    /**
     * Returns a layout resource id, not the number of entries.
     */
    override fun count(): Int = R.layout.cell_payments_invoices_vertical_list

    // Always throws; use the primary constructor.
    constructor(): this(ArrayList(), ArrayList()) {
        throw NullPointerException()
    }

}
