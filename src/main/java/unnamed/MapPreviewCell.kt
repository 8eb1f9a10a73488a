/*
 * Carries the locations, markers and route-button flag that a map preview cell shows.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.location.LocationModel

data class MapPreviewCell(
    val userLocation: LocationModel?,
    val showBuildRouteButton: Boolean,
    val currentLocation: LocationModel,
    val markers: List<DepartmentMarker>,
) : Countable {
    /**
     * Returns a layout resource id, not a count.
     */
    override fun count(): Int = R.layout.cell_map_preview
}
