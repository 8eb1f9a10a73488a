package unnamed

import io.reactivex.Observable
import ru.syrivel.lk.domain.common.location.LocationModel

/**
 * The device's location source (LocationTracker implements it).
 */
interface UserLocationRepository {

    /** Location updates while subscribed. */
    val status: Observable<LocationModel>
}
