package unnamed

import ru.avapeter.selfservice.R

/**
 * The payments list's horizontal list of deposits (DepositsHorizontalCell binds its items).
 */
class PaymentsDepositsHorizontalCell(val items: List<PaymentsDepositItem>) : Countable {
    override fun count(): Int = R.layout.cell_payments_deposits_horizontal_list
}
