package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Unwraps the parsed FAQ sections (FaqRepository.getFaqGroup); an empty optional becomes an error Single.
 */
object FaqGroupFlatMapper : Function<Optional<List<Feed>>, Single<List<Feed>>> {
    override fun apply(input: Optional<List<Feed>>): Single<List<Feed>> =
        if (input.hasValue()) Single.just(input.value as List<Feed>) else FragmentUtils.failure("Optional value is null")
}
