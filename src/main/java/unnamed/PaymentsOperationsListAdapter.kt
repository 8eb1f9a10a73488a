package unnamed

import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError
import ru.syrivel.lk.payments.common.view.delegates.PaymentsLastOperationsCellDelegate

/**
 * The last operations cell's inner list: one row per operation, with its receipt check box.
 * A divider follows every row but the last.
 */
class PaymentsOperationsListAdapter(
    onOperationClick: (Long, PaymentsInvoiceBonusModel?) -> Unit,
    onSelectReceipt: (Long) -> Unit,
    onUnselectReceipt: (Long) -> Unit,
    onUnavailableReceiptClick: (PaymentReceiptError) -> Unit,
    isReceiptSelected: (Long) -> Boolean
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    init {
        delegatesManager.addDelegate(
            PaymentsLastOperationsCellDelegate(
                onOperationClick, onSelectReceipt, onUnselectReceipt, onUnavailableReceiptClick, isReceiptSelected
            )
        )
    }

    override fun test(position: Int): Boolean = position < itemCount - 1
}
