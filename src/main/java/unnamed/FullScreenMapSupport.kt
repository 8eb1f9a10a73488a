package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import ru.syrivel.lk.common.view.widget.CustomMapView
import ru.syrivel.lk.map.argument.DepartmentFullScreenMapLocationObservingMode
import ru.syrivel.lk.map.common.view.FullScreenMapFragment

// The full-screen map's names (in its location observer and view model) for what the classes have.

/** Set once the camera was first centred on the user and the nearest clinic. */
internal var DepartmentFullScreenMapPresenter.centeredOnUser: Boolean
    get() = mapReady
    set(value) {
        mapReady = value
    }

/** The last Available state the map showed. */
internal val DepartmentFullScreenMapPresenter.state: MapState.Available? get() = selectedLocation

/** The clinics' coordinates. */
internal fun DepartmentFullScreenMapPresenter.userCoordinates(): List<LatLng> = points

internal val DepartmentFullScreenMapPresenter.observingMode: DepartmentFullScreenMapLocationObservingMode
    get() = observingMode()

/** The user's location stream. */
internal val DepartmentFullScreenMapPresenter.locationState: LocationFragment get() = mapFragment

internal val FullScreenMapFragment.isLocationEnabled: Boolean get() = isLocationEnabled()

/** The map view fits one point or the bounds of several from the distinct points itself. */
internal fun CustomMapView.moveCameraToLatLngs(map: GoogleMap, points: List<LatLng>, isSingleMarker: Boolean) {
    moveCameraToLatLngs(map, points)
}

internal fun <T> MutableLiveData<T>.setState(state: T) {
    value = state
}

internal fun <T> MutableLiveData<T>.postState(state: T) {
    postValue(state)
}

fun openAppSettings(context: Context) = context.openAppSettings()
