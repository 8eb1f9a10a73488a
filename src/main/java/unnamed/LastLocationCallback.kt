/*
 * Passes the last location of each delivered location batch to an observer through onNext.
 */
package unnamed

import android.location.Location
import com.google.android.gms.location.LocationResult

class LastLocationCallback(
    val emitter: ValueObserver<Location>
) : LocationCallbackAdapter() {

    override fun onLocationResult(locationResult: LocationResult) {
        val locations = locationResult.locations
        // An empty batch gives null, so nothing is emitted.
        val location = if (locations.size == 0) null else locations[locations.size - 1]
        if (location != null) {
            emitter.onNext(location)
        }
    }
}
