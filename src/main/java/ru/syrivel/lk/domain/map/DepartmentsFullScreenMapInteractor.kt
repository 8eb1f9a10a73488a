/*
 * Builds one stream of user locations by merging the location already held in state with the live
 * status updates from the location use case. The stored value is unwrapped from its Optional only
 * after the presence filter, so the forced non-null access cannot meet an empty value.
 */
package ru.syrivel.lk.domain.map

import ru.syrivel.lk.domain.common.location.LocationModel
import unnamed.ObserveUserLocationUseCase
import unnamed.StateHolder15
import unnamed.Optional
import unnamed.Observable2

class DepartmentsFullScreenMapInteractor(
    private val locationSource: StateHolder15,
    private val locationRepository: ObserveUserLocationUseCase
) {
    fun observeUserLocation(): Observable2<LocationModel> {
        // Only locations that are actually present are emitted first
        val startUserLocationObservable = locationSource.state.getLocation().toObservable()
            .filter(Optional<LocationModel>::isPresent)
            .map { it.value!! }
        // Both sources feed one observable, so subscribers get the stored location and the later
        // updates alike.
        return Observable2.merge(
            startUserLocationObservable,
            locationRepository.source.status
        )
    }
}
