package unnamed

import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

/**
 * Result of a deposits request; ResultMapper4 (mode 1) reads the list of a Success.
 */
sealed class RequestResult {
    class Success(@JvmField val value: List<PaymentsDepositModel>?) : RequestResult()
}
