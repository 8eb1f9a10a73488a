package unnamed

import io.reactivex.functions.Function

/**
 * A failed latest-result request gives no cards, so the rest of the dashboard still loads.
 */
class LatestResultFallback : Function<Throwable, CardsState> {
    override fun apply(error: Throwable): CardsState = CardsState.Cards(false, emptyList())
}
