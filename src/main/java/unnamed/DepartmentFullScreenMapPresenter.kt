/*
 * Base for a full-screen department map view model: subclasses supply the observing mode, the map
 * points and the department state stream, while the selected location and the ready flag are
 * shared mutable state.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import ru.syrivel.lk.map.argument.DepartmentFullScreenMapLocationObservingMode

abstract class DepartmentFullScreenMapPresenter(
    val mapFragment: LocationFragment
) : DisposableViewModel() {

    abstract fun observingMode(): DepartmentFullScreenMapLocationObservingMode

    abstract fun refreshMap()

    abstract val departmentLiveData : LiveData<MapState>

    abstract val points: List<LatLng>

    var selectedLocation: MapState.Available? = null

    var mapReady = false
}
