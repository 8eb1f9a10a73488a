package unnamed

import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel

/**
 * The payments screen's data for the selected EHR, as PaymentsRepository.mapToCombinedData
 * (MapToCombinedDataFunction) joins it; the payments list builds its cells from it.
 */
sealed class PaymentsAllResultModel {

    /** No invoices, services, deposits or debts. */
    object Empty : PaymentsAllResultModel()

    /** Only the debts of other EHRs (their ids). */
    class DebtsOnly(@JvmField val debts: List<Long>) : PaymentsAllResultModel()

    class Data(
        /** The debts summary names the current EHR. */
        @JvmField val hasDebtInfo: Boolean,
        /** The debts summary names other EHRs. */
        @JvmField val hasBills: Boolean,
        @JvmField val deposits: List<PaymentsDepositModel>,
        /** Bills for pay. */
        @JvmField val invoicesModel: PaymentsInvoicesListModel,
        /** Last operations. */
        @JvmField val invoicesListModel: PaymentsInvoicesListModel,
        @JvmField val services: List<PaymentsServiceModel>,
        /** Other EHRs with debts. */
        @JvmField val ehrIds: List<Long>
    ) : PaymentsAllResultModel()
}
