/*
 * Invoice "more" cell. count() returns the layout resource id, and amount is only stored.
 */
package unnamed

import ru.avapeter.selfservice.R

class InvoiceMoreCellType(val amount: Int) : Countable {

    companion object {
        private val layoutId: Int = R.layout.cell_payments_invoice_more
    }

    override fun count(): Int {
        return layoutId
    }
}
