/*
 * Declares a contract with two jobs: recording which tracking event types were seen for each
 * banner view id, and keeping banners paired with integer positions, which can be read at once or
 * watched as an Observable stream.
 */
package unnamed

import io.reactivex.Observable
import kotlin.Pair

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

interface CuprumBannerCache2 {

    fun addEntry(bannerViewId: String, eventType: TrackingEventType)
    fun containsEntry(bannerViewId: String, eventType: TrackingEventType): Boolean
    fun clear()
    fun getAll() : List<Pair<Int, CuprumBanner>>
    fun setBanner(position: Int, banner: CuprumBanner)
    /**
     * Snapshot entries may hold null banners, and restore accepts that same shape, unlike getAll
     * and setBanners.
     */
    fun snapshot(): ArrayList<Pair<Int, CuprumBanner?>>
    fun isEmpty(): Boolean
    fun setBanners(banners: ArrayList<Pair<Int, CuprumBanner>>)
    fun observeBanners(): Observable<List<Pair<Int, CuprumBanner>>>
    fun restore(snapshot: ArrayList<Pair<Int, CuprumBanner?>>)
}
