package unnamed

import io.reactivex.Single

/**
 * The EHRs with payment debts (summaryDataEhrsForPayUseCase of the appointment details screen).
 */
interface GetPaymentsDebtsUseCase {
    fun getPaymentsDebts(): Single<PaymentSummaryEhrData>
}
