package unnamed

import io.reactivex.Completable
import ru.syrivel.lk.data.payments.api.services.MakePaymentApiService
import ru.syrivel.lk.domain.payments.model.SuccessPaymentOrder

/**
 * Hands the paid order's payment id to billing/payment/transactions and waits for the backend's answer
 * (PaymentRepositoryImpl's buildReceipt posts the same data); the answer's error, if any, ends the wait.
 * The payments list passes only the payment id, so the order number stays empty.
 */
class WaitOrderPaymentUseCase(private val paymentApi: MakePaymentApiService) : Session2 {
    override fun saveOrder(paymentId: Long): Completable =
        paymentApi.waitSuccessPayment(PaymentResultData(SuccessPaymentOrder(null, paymentId)))
}
