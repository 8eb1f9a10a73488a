package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

/**
 * Loads the deposits of one EHR.
 */
interface DepositGateway {
    fun loadDeposits(paymentsTabAccount: Long): Single<List<PaymentsDepositModel>>
}
