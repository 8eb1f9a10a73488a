/*
 * Unwraps an Optional into a Single: a present value is cast to AvailableDiscountDate and emitted,
 * and an empty one yields FragmentUtils.failure with a message.
 */
package unnamed

import io.reactivex.Single

object AvailableDateOptionalMapper :
    io.reactivex.functions.Function<Optional<Any>, Single<AvailableDiscountDate>> {
    override fun apply(optional: Optional<Any>): Single<AvailableDiscountDate> {
        return if (optional.hasValue()) {
            Single.just(optional.value as AvailableDiscountDate)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
    }
}
