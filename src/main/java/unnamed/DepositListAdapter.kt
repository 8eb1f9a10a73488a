package unnamed

import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import ru.avapeter.selfservice.R
import ru.syrivel.lk.payments.deposit.list.view.adapter.delegates.DepositCellDelegate
import ru.syrivel.lk.payments.deposit.list.view.adapter.delegates.DepositsHeaderDelegate

class DepositListAdapter(
    onFeedbackButtonClick: () -> Unit,
    onReload: () -> Unit,
    onDepositItemClick: (PaymentsDepositModel) -> Unit
): ItemsAdapter(
    callback = ItemDiffCallback()
) {

    init {
        // One delegate per cell kind: the zero-data cell (the list's load error) retries with its
        // button, and its secondary action asks for a new deposit (the feedback screen).
        delegatesManager.apply {
            addDelegate(DepositCellDelegate(onDepositItemClick))
            addDelegate(ZeroDataCell3(onButtonClickListener = onReload, onSecondaryButtonClickListener = onFeedbackButtonClick))
            addDelegate(LoadingCell(true))
            addDelegate(SpaceDividerCell2())
            addDelegate(DepositsHeaderDelegate(R.layout.cell_own_deposits_header_cell))
            addDelegate(DepositsHeaderDelegate(R.layout.cell_other_deposits_header_cell))
        }
    }
}
