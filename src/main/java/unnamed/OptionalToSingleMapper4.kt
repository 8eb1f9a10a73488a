/*
 * Converts an Optional into a Single: a present value becomes a successful Single, and an absent
 * one becomes an error Single with a fixed message.
 */
package unnamed

import unnamed.Single
import io.reactivex.functions.Function

class OptionalToSingleMapper4<T, R> : Function<Optional<*>, Single<*>> {
    override fun apply(optional: Optional<*>): Single<*> =
        if (optional.hasValue()) {
            Single.just(optional.value as EhrRenamingResultModel)
        } else {
            SingleErrorFactory.create("Optional value is null")
        }

    companion object {
        @JvmField
        val instance: OptionalToSingleMapper4<*, *> = OptionalToSingleMapper4<Any?, Any?>()
    }
}
