/*
 * Pairs a location with a flag for whether location is available; the location is required even
 * when the flag is false.
 */
package unnamed

import ru.syrivel.lk.domain.common.location.LocationModel

class LocationState(@JvmField val locationAvailable: Boolean, @JvmField val location: LocationModel)
