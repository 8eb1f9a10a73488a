/*
 * List adapter that diffs items with ItemDiffCallback and renders them through two delegates.
 */
package unnamed

import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsInvoiceCellDelegate
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsInvoiceCellMoreDelegate

class PaymentsInvoiceAdapter(
    resultSupplier: ResultSupplier<EmptyResult>,
    valueFunction: (Long) -> Unit
) : ItemsAdapter(
    ItemDiffCallback()
) {

    init {
        // The invoice cell delegate gets the Long callback, and the more cell delegate gets the
        // result supplier.
        delegatesManager.addDelegate(PaymentsInvoiceCellDelegate(valueFunction))
        delegatesManager.addDelegate(PaymentsInvoiceCellMoreDelegate(resultSupplier))
    }

}
