/*
 * Recycler adapter for the payment detail screen. Each cell type gets a delegate registered in
 * init, and the constructor callbacks are passed through to those delegates. ItemDiffCallback goes
 * to the base adapter, and submitReceipts hands the list to setItems.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter

import ru.syrivel.lk.payments.controller.PayIntent
import ru.syrivel.lk.payments.detail.view.adapter.delegate.PaymentsDetailInvoicesCellDelegate
import ru.syrivel.lk.payments.detail.view.adapter.delegate.PaymentsDetailMethodCellDelegate
import ru.syrivel.lk.payments.detail.view.adapter.delegate.PaymentsDetailReceiptCellDelegate

class PaymentsDetailAdapter(
    formatter: DateTimeFormatter,
    onEmptyButtonClick: () -> Unit,
    onSendReceipt: (String) -> Unit,
    onBonusesChanged: (List<Long>) -> Unit,
    onPayIntent: (PayIntent) -> Unit,
    onDiscountClick: () -> Unit,
    onPayClick: () -> Unit
) :
    ItemsAdapter(ItemDiffCallback()) {

    init {
        delegatesManager.addDelegate(LoadingCell(true))
        // The empty-state delegate receives onEmptyButtonClick; 0 and null are passed through as
        // given.
        delegatesManager.addDelegate(ZeroDataCell(true, 0, null, onEmptyButtonClick))
        delegatesManager.addDelegate(PlainTextWithCaptionCell())
        delegatesManager.addDelegate(PaymentsDetailInvoicesCellDelegate(formatter))
        delegatesManager.addDelegate(PaymentsDetailDiscountCell(onDiscountClick))
        delegatesManager.addDelegate(PaymentsDetailReceiptCellDelegate(onSendReceipt, onBonusesChanged))
        // onDiscountClick is also given to the discount cell above, so both cells trigger the same
        // action.
        delegatesManager.addDelegate(PaymentsDetailMethodCellDelegate(onDiscountClick, onPayClick, onPayIntent))
    }

    /**
     * Replaces the whole list through setItems; despite the name, any Countable cells are
     * accepted.
     */
    fun submitReceipts(cells: List<Countable>) = setItems(cells)
}
