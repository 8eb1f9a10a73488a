package unnamed

import ru.syrivel.lk.payments.common.view.delegates.PaymentsLastOperationsCellDelegate

class SelectableItemsAdapter(
    onButtonClickListener: So7h1oSqVvTeMMtaFSjQZR5O,
    onSelectReceipt: ClickListener,
    onUnselectReceipt: ClickListener,
    onLastOperationClick: ClickListener,
    onUnavailableReceiptClick: ClickListener,
    expandListener: ExpandListener
) :
    ItemsAdapter(ItemDiffCallback()),
    IndexPredicate {

    init {
        delegates.add(
            PaymentsLastOperationsCellDelegate(
                expandListener,
                onSelectReceipt,
                onUnselectReceipt,
                onLastOperationClick,
                onUnavailableReceiptClick
            )
        )
        delegates.add(LoadingCell(true))
        delegates.add(
            ZeroDataCell3(
                showAll = true,
                onAllButtonClickListener = onButtonClickListener)
        )
    }

    /**
     * Only InvoiceWithData rows are changed and redrawn. Items are mutated in place, so each
     * changed index is reported separately.
     */
    fun setAllSelected(selected: Boolean) {
        items
            .mapIndexedNotNull { index, item ->
                when (item) {
                    is InvoiceWithData -> {
                        item.selected = selected
                        index
                    }
                    else -> null
                }
            }
            .forEach(::notifyItemChanged)
    }

    override fun test(index: Int): Boolean {
        // Matches invoice rows except the final position. The last row never matches, even when it
        // is an invoice.
        return getItem(index) is InvoiceWithData && index != count() - 1
    }
}
