package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Unwraps the mapped ESIA authorization URL (the merged mapper hands it on as a plain Object); an
 * empty optional becomes an error Single.
 */
object AuthorizationUrlFlatMapper : Function<Any, Single<String>> {
    override fun apply(input: Any): Single<String> =
        if ((input as Optional<*>).hasValue()) Single.just(input.value as String) else FragmentUtils.failure("Optional value is null")
}
