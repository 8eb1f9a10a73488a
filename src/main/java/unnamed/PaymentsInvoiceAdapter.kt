package unnamed

import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsInvoiceCellDelegate
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsInvoiceCellMoreDelegate

class PaymentsInvoiceAdapter(
    resultSupplier: ResultSupplier,
    valueFunction: ValueFunction
) : ItemsAdapter(
    ItemDiffCallback()
) {

    /**
     * The cell delegate gets valueFunction and the more delegate gets resultSupplier.
     */
    init {
        DelegateManager.add(PaymentsInvoiceCellDelegate(valueFunction))
        DelegateManager.add(PaymentsInvoiceCellMoreDelegate(resultSupplier))
    }

}
