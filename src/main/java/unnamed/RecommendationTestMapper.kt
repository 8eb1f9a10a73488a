package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

object RecommendationTestMapper : Function<Optional<QuestionSet>, Single<QuestionSet>> {
    /**
     * An empty optional becomes a failing Single. A present value is the test's question set
     * (the test details ErrorBodyHolder mapped).
     */
    override fun apply(optional: Optional<QuestionSet>): Single<QuestionSet> = optional.toSingle()
}
