package unnamed

import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import ru.syrivel.lk.payments.deposit.list.view.adapter.delegates.DepositCellDelegate

class DepositListAdapter(
    onAddNewDepositClick: Action<Unit>,
    onRetryClick: Action<Unit>,
    onDepositCellClick: ClickListener<PaymentsDepositModel, Unit>
): ItemsAdapter(
    diffCallback = ItemDiffCallback()
) {

    init {
        // One delegate per cell kind: add-deposit goes to the zero-data cell, retry to the retry
        // cell.
        delegatesManager.apply {
            addDelegate(DepositCellDelegate(onDepositCellClick))
            addDelegate(ZeroDataCell3(onActionCellClick = onAddNewDepositClick))
            addDelegate(LoadingCell(true))
            addDelegate(RetryCell(onRetryClick))
            addDelegate(FooterCell())
            addDelegate(SpaceDividerCell2())
        }
    }
}
