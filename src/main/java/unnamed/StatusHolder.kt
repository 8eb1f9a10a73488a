package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.common.location.LocationModel

/**
 * The user's location source behind StateHolder15 (getUserLocationUseCase).
 */
interface StatusHolder {
    fun getLocation(): Single<Optional<LocationModel>>
}
