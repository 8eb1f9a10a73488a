package ru.syrivel.lk.map.common.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.reactivex.functions.Consumer
import ru.syrivel.lk.common.view.widget.CustomMapView
import ru.syrivel.lk.domain.common.location.LocationModel
import unnamed.DepartmentFullScreenMapPresenter
import unnamed.LocationFragment
import unnamed.MapState

// The full-screen map's names for what the view model, the map view and the markers have.

/** The user's location stream of the map's view model. */
internal val DepartmentFullScreenMapPresenter.locationLiveData: LocationFragment get() = mapFragment

/** The last location the stream received. */
internal val LocationFragment.lastLocation: LocationModel? get() = selectedLocation

/** The map's state: markers and the user's location. */
internal val DepartmentFullScreenMapPresenter.liveData: LiveData<MapState> get() = departmentLiveData

/** The last Available state the map showed. */
internal var DepartmentFullScreenMapPresenter.currentState: MapState.Available?
    get() = selectedLocation
    set(value) {
        selectedLocation = value
    }

internal fun <T> LiveData<T>.observe(owner: LifecycleOwner, consumer: Consumer<in T>) {
    observe(owner) { consumer.accept(it) }
}

/** Fits the camera to the points (the caller adds the user's point itself); shouldAnimateCamera animates the move. */
internal fun CustomMapView.moveCameraToLatLngs(
    map: GoogleMap,
    listOfLatLng: List<LatLng>,
    shouldAddMyLatLng: Boolean,
    shouldAnimateCamera: Boolean
) {
    moveCameraToLatLngs(map, listOfLatLng, instant = !shouldAnimateCamera)
}

/** A clinic marker with its data as the marker's tag. */
internal fun CustomMapView.addMarker(map: GoogleMap, coordinates: LatLng, label: String, marker: Any?): Marker? =
    addMarker(map, coordinates, label, tag = marker)

internal fun CustomMapView.addMyLocationMarker(map: GoogleMap, latLng: LatLng): Marker? = addMyLocationMarker(map, point = latLng)

/** The data the marker was added with. */
internal fun Marker.unwrap(): Any? = tag
