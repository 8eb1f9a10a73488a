/*
 * Either Idle or Available, which carries an optional user location, a required current location
 * and department markers to draw.
 */
package unnamed

import ru.syrivel.lk.common.view.arguments.DepartmentMarkerArgument
import ru.syrivel.lk.domain.common.location.LocationModel

sealed class MapState {
    object Idle : MapState() {}
    data class Available(
        val userLocation: LocationModel?,
        val currentLocation: LocationModel,
        val markers: List<DepartmentMarkerArgument>
    ) : MapState()
}
