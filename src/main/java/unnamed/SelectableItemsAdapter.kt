/*
 * Feeds a list of payment-operation rows, a loading row and an empty or error row through three
 * delegates registered in init, so the row types are fixed at construction. Selection state lives
 * outside the adapter: rows ask isSelected and report through selectItem and unselectItem, while
 * setAllSelected writes hasReceipt on invoice items.
 */
package unnamed

import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError
import ru.syrivel.lk.payments.common.view.delegates.PaymentsLastOperationsCellDelegate

class SelectableItemsAdapter(
    errorButtonClick: () -> Unit,
    selectItem: (Long) -> Unit,
    unselectItem: (Long) -> Unit,
    infoReceiptErrorClick: (PaymentReceiptError) -> Unit,
    isSelected: (Long) -> Boolean,
    itemClick: (Long, PaymentsInvoiceBonusModel?) -> Unit
) :
    ItemsAdapter(ItemDiffCallback()),
    IndexPredicate {

    init {
        delegatesManager.addDelegate(
            PaymentsLastOperationsCellDelegate(
                itemClick,
                selectItem,
                unselectItem,
                infoReceiptErrorClick,
                isSelected
            )
        )
        delegatesManager.addDelegate(LoadingCell(true))
        delegatesManager.addDelegate(
            ZeroDataCell3(
                animate = true,
                onButtonClickListener = errorButtonClick)
        )
    }

    /**
     * Collects the positions of InvoiceWithData items while writing selected into their
     * hasReceipt, then rebinds only those positions; for items [invoice, loading, invoice],
     * positions 0 and 2 change.
     */
    fun setAllSelected(selected: Boolean) {
        items
            .mapIndexedNotNull { index, item ->
                when (item) {
                    is InvoiceWithData -> {
                        item.hasReceipt = selected
                        index
                    }
                    else -> null
                }
            }
            .forEach(::notifyItemChanged)
    }

    /** Shows [cells]; [onShown] runs once the list is on screen. */
    fun submitList(cells: List<Countable>, onShown: () -> Unit) = setItems(cells) { onShown() }

    /**
     * True for an InvoiceWithData row unless it is the last; with itemCount 3, index 2 is false.
     */
    override fun test(index: Int): Boolean {
        return getItem(index) is InvoiceWithData && index != itemCount - 1
    }
}
