package ru.syrivel.lk.domain.map

import ru.syrivel.lk.domain.common.location.LocationModel
import unnamed.LocationRepository
import unnamed.LocationStateHolder
import unnamed.NullableValue
import unnamed.Observable2

class DepartmentsFullScreenMapInteractor(
    private val locationSource: LocationStateHolder,
    private val locationRepository: LocationRepository
) {
    fun observeUserLocation(): Observable2<LocationModel> {
        // Only locations that are actually present are emitted first
        val startUserLocationObservable = locationSource.store.location().asObservable()
            .filter(NullableValue::isPresent)
            .map(NullableValue::value)
        // Merge emits values from both sources as they arrive, so the stored location is not
        // guaranteed to precede live updates, and duplicates are possible.
        return Observable2.merge(
            startUserLocationObservable,
            locationRepository.source.observeLocation()
        )
    }
}
