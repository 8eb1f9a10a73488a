package unnamed

import io.reactivex.Single as RxSingle
import io.reactivex.functions.Function as RxFunction

/**
 * Unwraps an optional feature toggles value into a single, or an error single when it is empty.
 */
object OptionalToToggles : RxFunction<Optional<FeatureToggles>, RxSingle<FeatureToggles>> {

    /**
     * Used by loadFeatureToggles, so an empty response fails the request before any toggles are
     * saved.
     */
    override fun apply(t: Optional<FeatureToggles>): RxSingle<FeatureToggles> {
        return if (t.hasValue()) {
            RxSingle.just(t.value as FeatureToggles)
        } else {
            RxSingle.error(NullPointerException("Optional value is null"))
        }
    }

}
