package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

/**
 * One deposit row of the deposit list.
 */
class DepositCellItem(val value: PaymentsDepositModel) : CellItem {
    override fun count(): Int = R.layout.cell_deposit
}
