/*
 * Defines how to compute a Float distance between two location models.
 */
package unnamed

import ru.syrivel.lk.domain.common.location.LocationModel

interface LocationDistanceCalculator {

    fun distanceBetween(first: LocationModel, second: LocationModel): Float

}
