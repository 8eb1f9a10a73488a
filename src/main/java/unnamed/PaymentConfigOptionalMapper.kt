/*
 * Rx mapping function from an Optional of PaymentConfig, an alias of ToggleFlags, to a Single. An
 * empty Optional gives ResultFactory's failure; otherwise the value is cast and emitted.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import unnamed.ToggleFlags as PaymentConfig

object PaymentConfigOptionalMapper : Function<Optional<PaymentConfig>, Single<PaymentConfig>> {
    override fun apply(optional: Optional<PaymentConfig>): Single<PaymentConfig> {
        return if (!optional.hasValue()) {
            ResultFactory.failure("Optional value is null")
        } else {
            Single.just(optional.value as PaymentConfig)
        }
    }
}
