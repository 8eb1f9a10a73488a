package unnamed

import ru.syrivel.lk.domain.common.location.LocationModel

/**
 * Carries a location together with a flag saying whether location is available.
 */
internal class LocationState(val locationAvailable: Boolean, val location: LocationModel)
