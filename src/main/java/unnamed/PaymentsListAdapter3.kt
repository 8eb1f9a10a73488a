/*
 * Payments list adapter: the constructor registers the last-operations cell delegate, which gets
 * every receipt callback, plus the 'more' delegate and a loading cell. As an IndexPredicate it
 * flags each invoice row not directly followed by the 'more' item.
 */
package unnamed

import java.time.LocalDateTime
import java.time.YearMonth
import ru.syrivel.lk.payments.common.view.delegates.PaymentsLastOperationsCellDelegate
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsLastOperationsMoreCellDelegate

class PaymentsListAdapter3(
    onMoreClick: Action<Unit>,
    onSelectReceipt: ClickListener<LocalDateTime?, Unit>,
    onUnselectReceipt: ClickListener<LocalDateTime, Unit>,
    onUnavailableReceiptClick: ClickListener<LocalDateTime, Unit>,
    isReceiptSelected: ClickListener<LocalDateTime, Boolean>,
    onLastOperationClick: ExpandListener<YearMonth>
) : ItemsAdapter(
  ItemDiffCallback()
), IndexPredicate {

  init {
    delegatesManager.addDelegate(
      PaymentsLastOperationsCellDelegate(
        onLastOperationClick,
        onSelectReceipt,
        onUnselectReceipt,
        onUnavailableReceiptClick,
        isReceiptSelected,
      )
    )
    delegatesManager.addDelegate(PaymentsLastOperationsMoreCellDelegate(onMoreClick))
    delegatesManager.addDelegate(LoadingCell(true))
  }

  override fun test(position: Int): Boolean {
    // Example: an invoice at 3 with the more item at 4 gives false; an invoice followed by another
    // invoice gives true.
    if (getItem(position) is InvoiceWithData && getItem(position + 1) !is LastOperationsMoreItem) {
      return true
    }
    return false
  }

}
