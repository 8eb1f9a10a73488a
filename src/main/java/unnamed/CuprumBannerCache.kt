/*
 * Holds banners in an id-keyed map inside a StateHolder3 and streams them to observers as lists of
 * id/banner pairs. Separately, it records which string banner ids have had a Viewed tracking
 * event. Every banner change builds a new map and pushes it whole, so observers never see a map
 * being edited. snapshot and restore convert the map to and from a list of pairs. clear empties
 * both stores.
 */
package unnamed

import android.os.Build
import io.reactivex.Observable
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner
import java.util.concurrent.ConcurrentHashMap

class CuprumBannerCache : CuprumBannerCache2 {

    private val bannersState = StateHolder3(emptyMap<Int, CuprumBanner>())
    /**
     * Holds only ids whose latest tracked event was Viewed; containsEntry reads from it.
     */
    private val loadedBanners = ConcurrentHashMap<String, TrackingEventType.Viewed>()

    override fun clear() {
        bannersState.setValue(emptyMap())
        loadedBanners.clear()
    }

    override fun observeBanners(): Observable<List<Pair<Int, CuprumBanner>>> {
        val source = bannersState.flowable
        return Observable.fromPublisher(source).map { it.toList() }
    }

    override fun addEntry(bannerId: String, event: TrackingEventType) {
        when (event) {
            is TrackingEventType.Viewed -> loadedBanners[bannerId] = event
            is TrackingEventType.Closed -> loadedBanners.remove(bannerId)
            else -> Unit
        }
    }

    override fun setBanner(bannerId: Int, banner: CuprumBanner) {
        val banners = bannersState.getValue().toMutableMap()
        // From API 24, replace changes only an id already in the map, so a new id is not added.
        // Below API 24, the indexed assignment inserts it. With {1:a}, setBanner(2, b) leaves
        // {1:a} on API 24+ but gives {1:a, 2:b} on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            banners.replace(bannerId, banner)
        } else {
            banners[bannerId] = banner
        }
        // The edited copy is pushed through the relay, and the map held in state is never mutated.
        bannersState.relay.accept(banners)
    }

    override fun isEmpty() = bannersState.getValue().isEmpty()

    override fun setBanners(banners: ArrayList<Pair<Int, CuprumBanner>>) {
        // With duplicate ids, toMap keeps the last pair, so [(1,a),(1,b)] stores {1:b}.
        bannersState.setValue(banners.toMap())
    }

    override fun containsEntry(bannerId: String, event: TrackingEventType): Boolean {
        // Only Viewed can ever be found. A Closed or any other event type returns false even for a
        // known id.
        return when (event) {
            is TrackingEventType.Viewed -> loadedBanners.containsKey(bannerId)
            else -> false
        }
    }

    override fun getAll(): List<Pair<Int, CuprumBanner>> = bannersState.getValue().toList()

    /**
     * This copies the pairs into a new list typed with nullable banners so that restore can accept
     * it.
     */
    override fun snapshot(): ArrayList<Pair<Int, CuprumBanner?>> = ArrayList(getAll())

    /**
     * A position whose banner is null is left out of the restored banners.
     */
    override fun restore(snapshot: ArrayList<Pair<Int, CuprumBanner?>>) {
        bannersState.setValue(snapshot.mapNotNull { (id, banner) -> banner?.let { id to it } }.toMap())
    }
}
