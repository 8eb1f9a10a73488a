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
        delegates.apply {
            add(DepositCellDelegate(onDepositCellClick))
            add(ZeroDataCell3(onActionCellClick = onAddNewDepositClick))
            add(LoadingCell(true))
            add(RetryCell(onRetryClick))
            add(FooterCell())
            add(SpaceDividerCell2())
        }
    }
}
