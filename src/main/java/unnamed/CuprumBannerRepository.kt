package unnamed

import io.reactivex.Completable
import io.reactivex.Single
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

    override fun updateBanner(index: Int, newBanner: CuprumBanner): ActionCompletable {
        return ActionCompletable(ReplaceBannerAction(this, index, newBanner))
    }

    override fun dismissBanner(bannerId: String, event: TrackingEventType): Completable {
        // The cache entry is added when this method runs, before the save is subscribed. A failed
        // or never-run save still stops a repeat dismissal for the same banner and event.
        return if (!cache.containsEntry(bannerId, event)) {
            cache.addEntry(bannerId, event)
            api.saveAction(bannerId, ActionRequest(event.eventName))
        } else {
            Completable.complete()
        }
    }

    override fun bannersStream(): Observable2<List<Pair<Int, CuprumBanner>>> {
        return cache.getAllStream()
    }

    override fun getBanners(): Single<List<Pair<Int, CuprumBanner>>> {
        // The API is called only when the cache is empty; otherwise the cached pairs are returned
        // with no request.
        return if (cache.isEmpty()) {
            val mapped = SingleMap(api.getBanners(5), BannerResponseMapper(3, analytics))
            val banners = SingleFlatMap(mapped, BannerMapper)
            SingleFlatMap(banners, ErrorTrackingDispatcher(5, this))
        } else {
            Single.just(cache.getAll())
        }
    }

    override fun prefetchBanners(): SingleMap<*, *> {
        val mapped = SingleMap(api.getBanners(1), BannerResponseMapper3(6, analytics))
        val banners = SingleFlatMap(mapped, OptionalBannersMapper)
        return SingleMap(banners, BannerListMapper(0))
    }

    object BannerMapper : Function<Optional<List<CuprumBanner>?>, SingleSource<out List<CuprumBanner>>> {
        override fun apply(optional: Optional<List<CuprumBanner>?>): SingleSource<out List<CuprumBanner>> {
            // An empty Optional becomes a failed Single, not an empty banner list.
            return if (!optional.hasValue()) {
                ResultFactory.failure("Optional value is null")
            } else {
                Single.just(optional.value as List<CuprumBanner>)
            }
        }
    }
}
