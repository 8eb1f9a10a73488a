package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * The decisions page requests' last step (DecisionsRepository.loadDecisions/loadDoctorsPage): the page EhrListResponseHandler
 * mapped, out of its Optional; an empty optional fails the single.
 */
object DecisionsPageMapper : Function<Any, Single<DecisionPage>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(optional: Any): Single<DecisionPage> = (optional as Optional<DecisionPage>).toSingle()
}
