/*
 * Supplies feature toggles from either the local store or the API. It chooses by when the last
 * network request finished and whether the store reports expiry. Every network load runs through
 * one shared SingleCache, so callers that arrive while a request is in flight reuse that request.
 * When the request completes, it records the finish time and drops the cache.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleCache
import java.time.Duration
import ru.syrivel.lk.data.featuretoggles.api.service.FeatureTogglesApiService

class FeatureTogglesRepository(
        val apiService: FeatureTogglesApiService,
        val scheduler: FeatureFlagsMapper,
        val config: FeatureTogglesStore
) : FeatureTogglesProvider {

    @Volatile
    var lastFetchedAt: Long? = null
    var cachedToggles: SingleCache<FeatureToggles>? = null

    @Synchronized
    override fun fetchFeatureToggles(freshWindow: Duration): RxSingle<FeatureToggles> = lastFetchedAt
            ?.let { fetchedAt ->
                val freshDueForRefresh = (System.currentTimeMillis()
                        < (fetchedAt + freshWindow.toMillis()))
                if (freshDueForRefresh) getFeatureToggles() else loadFeatureToggles()
            }
            ?: loadFeatureToggles()

    @Synchronized
    override fun getFeatureToggles(): RxSingle<FeatureToggles> = if (config.isExpired()) {
        loadFeatureToggles()
    } else {
        config.loadToggles()
    }

    override val cache: AvailabilityObservable<EhrIdObservable>
        get() = AvailabilityObservable(config.ehrIdObservable)

    @Synchronized
    fun loadFeatureToggles(): RxSingle<FeatureToggles> {
        val cache = cachedToggles
        if (cache != null) return cache
        val result = apiService.featureToggles
                .map(scheduler)
                .flatMap(OptionalToToggles)
                .doOnSuccess { features -> config.saveToggles(features) }
                .doOnEvent { _, _ ->
                    lastFetchedAt = System.currentTimeMillis()
                    cachedToggles = null
                }
        return SingleCache(result).also { singleCache ->
            cachedToggles = singleCache
        }
    }

}
