/*
 * Serves feature toggles from a local store and reloads them from the API when they are stale or
 * absent. fetchFeatureToggles compares the time of the last finished load with the window: inside
 * it, it reads the store through getFeatureToggles, which loads only if the store is empty;
 * outside it, it loads. loadFeatureToggles lets callers share one pending cached request, writes
 * successful results into the store, and on success or error records the time and drops the shared
 * request. The fetching methods are synchronized on the instance, so reading and setting
 * cachedToggles cannot interleave.
 */
package unnamed

import io.reactivex.Single as RxSingle
import io.reactivex.internal.operators.observable.ObservableHide as AvailabilityObservable
import io.reactivex.internal.operators.single.SingleCache
import java.time.Duration
import ru.syrivel.lk.data.featuretoggles.api.service.FeatureTogglesApiService

class FeatureTogglesRepository(
        val apiService: FeatureTogglesApiService,
        val scheduler: FeatureFlagsMapper,
        @JvmField val config: FeatureTogglesStore
) : FeatureTogglesProvider, RightValue.Source {

    /**
     * Milliseconds of the last load that finished, by success or error; it stays null until then,
     * so the first fetch always loads.
     */
    @Volatile
    @JvmField
    var lastFetchedAt: Long? = null
    @JvmField
    var cachedToggles: SingleCache<FeatureToggles>? = null

    @Synchronized
    override fun fetchFeatureToggles(freshWindow: Duration): RxSingle<FeatureToggles> = lastFetchedAt
            ?.let { fetchedAt ->
                val freshDueForRefresh = (System.currentTimeMillis()
                        < (fetchedAt + freshWindow.toMillis()))
                // With a 60,000 ms window and a load that finished at t=1,000, a call at t=30,000
                // reads the store, while a call at t=70,000 reloads.
                if (freshDueForRefresh) getFeatureToggles() else loadFeatureToggles()
            }
            ?: loadFeatureToggles()

    // The refresh after sign-in (ValuePair.login passes Duration.ZERO, so it always loads).
    override fun fetch(maxAge: Duration): RxSingle<FeatureToggles> = fetchFeatureToggles(maxAge)

    @Synchronized
    override fun getFeatureToggles(): RxSingle<FeatureToggles> = if (config.isModelEmpty()) {
        loadFeatureToggles()
    } else {
        config.getModelOptional()
    }

    override fun getCache(): AvailabilityObservable<FeatureToggles> =
            AvailabilityObservable(config.observeModel())

    @Synchronized
    fun loadFeatureToggles(): RxSingle<FeatureToggles> {
        val cache = cachedToggles
        // A pending request is returned as is, so concurrent callers share one network call.
        if (cache != null) return cache
        val result = apiService.getFeatureToggles()
                .map(scheduler)
                .flatMap(OptionalToToggles)
                .doOnSuccess { features -> config.setModel(features) }
                .doOnEvent { _, _ ->
                    lastFetchedAt = System.currentTimeMillis()
                    // Clearing here makes the next load start a new request instead of replaying
                    // this finished result.
                    cachedToggles = null
                }
        // SingleCache subscribes upstream on its first subscription and replays the one result to
        // every later subscriber.
        return SingleCache(result).also { singleCache ->
            cachedToggles = singleCache
        }
    }

}
