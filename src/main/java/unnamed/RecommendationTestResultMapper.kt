/*
 * Converts an Optional into a Single for RxJava chains, such as one passed to flatMap.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestResult

object RecommendationTestResultMapper : Function<Optional<GeneralRecommendationTestResult>, Single<GeneralRecommendationTestResult>> {
    override fun apply(optional: Optional<GeneralRecommendationTestResult>): Single<GeneralRecommendationTestResult> {
        // An empty Optional turns into an error Single holding a NullPointerException instead of
        // emitting a value.
        return if (optional.hasValue()) Single.just(optional.value as GeneralRecommendationTestResult) else Single.error(
            NullPointerException("Optional value is null")
        )
    }
}
