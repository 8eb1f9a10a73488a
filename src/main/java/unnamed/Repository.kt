package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

/**
 * The cuprum banners gateway (CuprumBannerRepository); the banner use cases and holders wrap it.
 */
interface Repository {
    /** Puts newBanner at index (an update, a fresh banner or an update error). */
    fun updateBanner(index: Int, newBanner: CuprumBanner): Completable

    fun dismissBanner(bannerId: String, event: TrackingEventType): Completable

    fun bannersStream(): Observable<List<Pair<Int, CuprumBanner>>>

    fun getBanners(): Single<List<Pair<Int, CuprumBanner>>>

    fun prefetchBanners(): Single<*>
}
