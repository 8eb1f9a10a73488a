/*
 * Backs a full-screen department map. On construction it publishes one Available state, built from
 * the selected location and the given department markers, through departmentLiveData. The state is
 * set synchronously when constructed on the main thread and posted otherwise. refreshMap sends a
 * granted location-permission attribute to the router, and points yields the department
 * coordinates.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as StateLiveData
import com.google.android.gms.maps.model.LatLng
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.arguments.DepartmentMarkerArgument
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.map.argument.DepartmentFullScreenMapLocationObservingMode

class DepartmentMapViewModel2(
    val router: SessionService,
    val source: AnalyticsEventsFactory.MapSource,
    val departments: List<DepartmentMarkerArgument>,
    locationFragment: LocationFragment,
    val observingMode: DepartmentFullScreenMapLocationObservingMode

) : DepartmentFullScreenMapPresenter(locationFragment) {

    val locationLiveData = StateLiveData<MapState>()

    init {
        // Idle is written first and replaced below by Available within this same init block.
        locationLiveData.setState(MapState.Idle)
        val location = locationState.selectedLocation
        // With no selected location, userLocation stays null and currentLocation falls back to
        // (0.0, 0.0).
        val newState = MapState.Available(
            userLocation = location,
            currentLocation = location ?: LocationModel(0.0, 0.0),
            markers = departments
        )

        // Set directly on the main thread, otherwise post
        try {
            // If getMainLooper() returns null, the let block is skipped and the Available state is
            // neither set nor posted.
            Looper.getMainLooper()?.let { looper ->
                if (Looper.myLooper() == looper) {
                    locationLiveData.setState(newState)
                } else {
                    locationLiveData.postState(newState)
                }
            }
        } catch (e: Exception) {
            locationLiveData.postState(newState)
        }
    }


    override fun refreshMap() {
        router.subscribe(IdentityAttribute.GrantedAttribute("location_permission", true))
    }


    /**
     * Recomputed on every access, mapping each department to its coordinates in input order.
     */
    override val points: List<LatLng> get() {
        return departments.map { it.coordinates }
    }

    override fun observingMode(): DepartmentFullScreenMapLocationObservingMode {
        return observingMode
    }

    override val departmentLiveData: LiveData<MapState> get() {
        return locationLiveData
    }
}
