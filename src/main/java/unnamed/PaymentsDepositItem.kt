/*
 * Adapter item for one deposit: count() gives the deposit cell layout resource, and provideValue()
 * gives depositId.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

class PaymentsDepositItem(
    val depositId: Long,
    val deposit: PaymentsDepositModel,
    val selected: Boolean
) : AdapterItem {
    override fun count(): Int = R.layout.cell_payments_deposit

    override fun provideValue(): Any = depositId

}
