/*
 * Serves eco steps from a cache keyed by tag. On a miss it falls back to the API and the mapper,
 * and it caches each successful result. Both send operations evict that tag first, so the next
 * read fetches fresh data after a message or rating is sent.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.data.eco.api.services.EcoApiService
import io.reactivex.Completable as RxCompletable
import io.reactivex.Single as RxSingle
import io.reactivex.internal.operators.single.SingleDoOnSuccess as SingleSuccessHook
import unnamed.DataMapper as EcoStepMapper
import unnamed.EcoStepStorage as EcoStepCache

class EcoStepRepository(
    val api: EcoApiService,
    val mapper: EcoStepMapper,
    val cache: EcoStepCache
) : EcoStepSource {
    override fun createEcoStep(message: String, tag: Int, questionId: Int): RxCompletable {
        // Eviction runs when this method is called, before anyone subscribes to the returned
        // Completable, and it stays in effect even if the send fails.
        cache.remove(tag)
        return api.sendEcoStepWishMessage(tag, MessageRequest(message, questionId))
    }

    override fun getEcoStep(tag: Int): RxSingle<EcoStep> {
        val cached = cache[tag]
        if (cached != null) {
            return RxSingle.just(cached)
        }
        val mapped = SingleMap(api.getEcoStep(tag)) { mapper.map(it) }
        // Unwraps the mapped optional, failing when it holds no value.
        val unwrapped = SingleFlatMap(mapped) { optional: OptionalValue ->
            if (!optional.isPresent()) {
                "Optional value is null".asFailure()
            } else {
                RxSingle.just(optional.value as EcoStep)
            }
        }
        // A step is stored only after a successful emission, so API errors and empty optionals
        // leave the cache unchanged.
        return SingleSuccessHook(unwrapped) { step: EcoStep -> cache.put(tag, step) }
    }

    override fun findEcoStep(tag: Int, status: Int, requestId: Int): RxCompletable {
        cache.remove(tag)
        return api.sendEcoStepRating(tag, RatingRequest(status, requestId))
    }
}
