package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Unwraps the FAQ support request's mapped result (FaqRepository.sendSupportRequest); an empty optional becomes an error Single.
 */
object SupportRequestFlatMapper : Function<Optional<Status2>, Single<Status2>> {
    override fun apply(input: Optional<Status2>): Single<Status2> =
        if (input.hasValue()) Single.just(input.value as Status2) else FragmentUtils.failure("Optional value is null")
}
