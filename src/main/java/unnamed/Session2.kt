package unnamed

import io.reactivex.Completable

/**
 * The payments list's waitOrderPaymentUseCase: completes once the order paid under the given
 * payment id is stored, so the list loaded after it shows the payment.
 */
interface Session2 {
    fun saveOrder(paymentId: Long): Completable
}
