/*
 * Computes the straight-line distance between two LocationModel points by passing their
 * coordinates to Android's Location.distanceBetween, which reports it in metres.
 */
package unnamed

import android.location.Location

import ru.syrivel.lk.domain.common.location.LocationModel

class DistanceCalculator : LocationDistanceCalculator {

    override fun distanceBetween(
        startLocation: LocationModel,
        endLocation: LocationModel
    ): Float {
        // distanceBetween writes its results into this array; with only one slot it stores the
        // distance and no bearings.
        val result = FloatArray(1)
        Location.distanceBetween(
            startLocation.latitude, startLocation.longitude,
            endLocation.latitude, endLocation.longitude, result
        )

        return result[0]
    }

}
