package unnamed

import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError

/** The last operations cell's inner list under the name its adapter supplier uses. */
typealias LastOperationsAdapter = PaymentsOperationsListAdapter

/**
 * The inner list of the last operations cell. Its rows have no "all operations" row of their own: that click stays
 * with the cell's button under the list.
 */
@Suppress("UNUSED_PARAMETER")
fun LastOperationsAdapter(
    onAllOperationsClick: () -> Unit,
    onSelectReceipt: (Long) -> Unit,
    onUnselectReceipt: (Long) -> Unit,
    onUnavailableReceiptClick: (PaymentReceiptError) -> Unit,
    isReceiptSelected: (Long) -> Boolean,
    onOperationClick: (Long, PaymentsInvoiceBonusModel?) -> Unit
): LastOperationsAdapter = PaymentsOperationsListAdapter(
    onOperationClick, onSelectReceipt, onUnselectReceipt, onUnavailableReceiptClick, isReceiptSelected
)
