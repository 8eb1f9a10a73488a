/*
 * Pairs a display label with map coordinates; equality compares both fields.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

data class DepartmentMarker(
    val label: String,
    val coordinates: LatLng
)
