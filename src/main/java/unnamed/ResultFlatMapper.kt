package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Unwraps a mapper's Optional result: an empty Optional becomes an error Single.
 */
object ResultFlatMapper : Function<Optional<out Any>, Single<Any>> {
    override fun apply(optional: Optional<out Any>): Single<Any> =
        if (optional.hasValue()) Single.just(optional.value!!) else Single.error(NoSuchElementException("Optional value is null"))
}
