package unnamed

import kotlin.Pair

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

internal interface CuprumBannerCache2 {

    fun addEntry(bannerViewId: String, eventType: TrackingEventType)
    fun containsEntry(bannerViewId: String, eventType: TrackingEventType): Boolean
    fun clear()
    fun getAll() : List<Pair<Int, CuprumBanner>>
    fun setBanner(position: Int, banner: CuprumBanner)
    fun snapshot(): CacheSnapshot
    fun isEmpty(): Boolean
    /**
     * Unlike setBanner and getAll, restore accepts a null banner for a position.
     */
    fun restore(snapshot: ArrayList<Pair<Int, CuprumBanner?>>)
}
