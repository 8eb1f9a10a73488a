package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Unwraps the mapped summary sections; an empty optional becomes an error Single.
 */
object SectionsFlatMapper : Function<Optional<LoadResult5>, Single<LoadResult5>> {
    override fun apply(input: Optional<LoadResult5>): Single<LoadResult5> =
        if (input.hasValue()) Single.just(input.value as LoadResult5) else FragmentUtils.failure("Optional value is null")
}
