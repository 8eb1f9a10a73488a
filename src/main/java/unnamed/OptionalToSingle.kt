package unnamed

import io.reactivex.Single

/**
 * Unwraps a mapped response: a value gives a single of it, an empty optional fails the single
 * with "Optional value is null", the message the response mappers use.
 */
fun <T> Optional<T>.toSingle(): Single<T> =
    if (hasValue()) Single.just(value!!) else Single.error(NullPointerException("Optional value is null"))
