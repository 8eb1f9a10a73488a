package unnamed

import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel

/**
 * Empty carries nothing and Debts carries only the debts. RatingCallbacks holds the full payments
 * data plus flags for showing deposits and payments.
 */
sealed class PaymentsState {
    object Empty : PaymentsState()

    class Debts(val debts: List<Long>) : PaymentsState()

    class RatingCallbacks(
        val showDeposits: Boolean,
        val showPayments: Boolean,
        val depositsResult: List<PaymentsDepositModel>,
        val invoices: PaymentsInvoicesListModel,
        val latest: PaymentsInvoicesListModel,
        val services: List<PaymentsServiceModel>,
        val debts: List<Long>
    ) : PaymentsState()
}
