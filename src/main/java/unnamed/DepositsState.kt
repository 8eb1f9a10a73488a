/*
 * A deposits result: the loaded list, or Empty.
 */
package unnamed

import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

sealed class DepositsState {
    class Loaded(val deposits: List<PaymentsDepositModel>) : DepositsState()
    class Empty : DepositsState()
}
