/*
 * Serves banners from a local cache and calls the API only when that cache is empty, and sends
 * each dismiss action once per banner id and event. API results pass through the analytics mapper
 * and then BannerMapper, which unwraps the Optional or fails the Single. getBanners then hands the
 * list to FunctionDispatcher.
 */
package unnamed

import unnamed.Completable
import io.reactivex.Observable
import unnamed.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.cuprum.api.service.CuprumBannersApiService
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

class CuprumBannerRepository(
    val api: CuprumBannersApiService,
    val analytics: CuprumBannerMapper2,
    val cache: CuprumBannerCache2
) : Repository {

    override fun updateBanner(index: Int, newBanner: CuprumBanner): Completable {
        // The cache write happens only when the returned Completable is subscribed, not when
        // updateBanner is called.
        return Completable.fromAction { cache.setBanner(index, newBanner) }
    }

    override fun dismissBanner(bannerId: String, event: TrackingEventType): Completable {
        // The entry is recorded right away, before the API Completable is subscribed. A repeated
        // call with the same id and event therefore completes without a request, even if the first
        // save fails or is never subscribed.
        return if (!cache.containsEntry(bannerId, event)) {
            cache.addEntry(bannerId, event)
            api.saveAction(bannerId, ActionRequest(event.eventName))
        } else {
            Completable.complete()
        }
    }

    override fun bannersStream(): Observable<List<Pair<Int, CuprumBanner>>> {
        return cache.observeBanners()
    }

    override fun getBanners(): Single<List<Pair<Int, CuprumBanner>>> {
        // A non-empty cache is returned as it is, and only an empty one leads to a request for 5
        // banners.
        return if (cache.isEmpty()) {
            val mapped = api.getBanners(5).map(analytics)
            val banners = mapped.flatMap(BannerMapper)
            @Suppress("UNCHECKED_CAST")
            SingleFlatMap(banners, FunctionDispatcher(5, this) as Function<List<CuprumBanner>, SingleSource<List<Pair<Int, CuprumBanner>>>>)
        } else {
            Single.just(cache.getAll())
        }
    }

    override fun prefetchBanners(): Single<CuprumBanner> {
        // This uses the same pipeline as getBanners but with a count of 1, and it neither checks
        // nor fills the cache. If the list is empty, first() throws NoSuchElementException, which
        // map turns into an error of the Single.
        val mapped = api.getBanners(1).map(analytics)
        val banners = mapped.flatMap(BannerMapper)
        // One banner is requested; the first one replaces the banner at the given position.
        return banners.map { it.first() }
    }

    /**
     * An absent value becomes an IllegalStateException error, and a present value becomes a Single
     * of the list.
     */
    object BannerMapper : Function<Optional<out List<CuprumBanner>?>, SingleSource<out List<CuprumBanner>>> {
        override fun apply(optional: Optional<out List<CuprumBanner>?>): SingleSource<out List<CuprumBanner>> {
            return if (!optional.hasValue()) {
                Single.error(IllegalStateException("Optional value is null"))
            } else {
                Single.just(optional.value as List<CuprumBanner>)
            }
        }
    }
}
