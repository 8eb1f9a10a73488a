package unnamed

import io.reactivex.Single
import ru.syrivel.lk.data.payments.api.services.PaymentsApiService

/**
 * The EHRs with payment debts for the appointment details screen: the billing account summary, read
 * as PaymentsRepository.getSummary reads it.
 */
class PaymentsDebtsUseCase(
    private val paymentsApi: PaymentsApiService,
    private val summaryMapper: ListResultMapper
) : GetPaymentsDebtsUseCase {

    override fun getPaymentsDebts(): Single<PaymentSummaryEhrData> =
        paymentsApi.getSummary().map(summaryMapper).flatMap { it.toSingle() }
}
