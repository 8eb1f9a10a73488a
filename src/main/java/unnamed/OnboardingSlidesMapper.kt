/*
 * Unwraps an Optional slide deck into a Single: a present value becomes a success, and an empty
 * one becomes ResultFactory's failure.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

object OnboardingSlidesMapper : Function<Optional<SlideDeck>, Single<SlideDeck>>
{

    override fun apply(t: Optional<SlideDeck>): Single<SlideDeck>
    {
        return when
        {
            t.hasValue() -> Single.just(t.value!!)
            else -> ResultFactory.failure("Optional value is null")
        }
    }

}
