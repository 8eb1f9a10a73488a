package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Unwraps the mapped latest-result cards; an empty optional becomes an error Single.
 */
class LatestResultFlatMapper : Function<Optional<CardsState>, Single<CardsState>> {

    companion object {
        @JvmField
        val INSTANCE = LatestResultFlatMapper()
    }

    override fun apply(input: Optional<CardsState>): Single<CardsState> {
        return if (!input.hasValue()) {
            FragmentUtils.failure("Optional value is null")
        } else {
            Single.just(input.value as CardsState)
        }
    }
}
