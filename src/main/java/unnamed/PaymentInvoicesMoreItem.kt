/*
 * count() returns a fixed layout id, while the count property holds a separate number.
 */
package unnamed

import ru.avapeter.selfservice.R

class PaymentInvoicesMoreItem(
    val count: Int
) : Countable {
    override fun count(): Int {
        return R.layout.cell_payments_invoices_dynamic_inflated_more_view
    }
}
