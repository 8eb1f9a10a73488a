/*
 * A list cell that pairs an invoice with an optional bonus model; count returns the discount
 * layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel

class PaymentsDiscountCell(
    val invoice: PaymentsInvoiceDetailModel,
    val model: PaymentsInvoiceBonusModel?
) : Countable {

    override fun count(): Int = R.layout.cell_payments_detail_discount

}
