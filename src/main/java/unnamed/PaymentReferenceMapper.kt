/*
 * RxJava function that maps an Optional to a Single. An empty Optional yields
 * FragmentUtils.failure; otherwise the value is cast to PaymentReferenceResultModel, and the cast
 * throws for any other type.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

class PaymentReferenceMapper : Function<Optional<*>, Single<PaymentReferenceResultModel>> {

  override fun apply(optional: Optional<*>): Single<PaymentReferenceResultModel> {
    if (!optional.hasValue()) return FragmentUtils.failure("Optional value is null")

    return Single.just(optional.value as PaymentReferenceResultModel)
  }

  companion object {

    @JvmField
    val INSTANCE = PaymentReferenceMapper()

    /**
     * A second, separate instance that behaves the same as INSTANCE.
     */
    @JvmField
    val INSTANCE_ALT = PaymentReferenceMapper()
  }

}
