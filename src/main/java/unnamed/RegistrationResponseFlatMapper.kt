package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Unwraps the mapped ESIA registration outcome (the merged mapper hands it on as a plain Object); an
 * empty optional becomes an error Single.
 */
object RegistrationResponseFlatMapper : Function<Any, Single<Outcome3>> {
    override fun apply(input: Any): Single<Outcome3> =
        if ((input as Optional<*>).hasValue()) Single.just(input.value as Outcome3) else FragmentUtils.failure("Optional value is null")
}
