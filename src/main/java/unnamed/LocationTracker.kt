/*
 * Exposes device location as reactive streams over a location client, plus a default location read
 * from resources. status streams updates from a balanced-power request with a 5-second interval,
 * and each update goes through LocationUpdateMapper. selection takes the last known location
 * through LastLocationMapper and is then combined with an empty NullableValue. Whether location is
 * enabled, and refreshing that state, are delegated to the settings monitor.
 */
package unnamed

import com.google.android.gms.location.LocationRequest
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.single.SingleCreate
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.location.LocationModel

class LocationTracker(resources: ResourceProvider,
                      private val locationClient: LocationClientHolder,
                      private val listener: LocationSettingsMonitor) : UserLocationRepository {

    override val status: MappedObservable
        get() {
            // Each read of status builds a new request and a new stream, so separate reads do not
            // share updates.
            val request = LocationRequest().apply {
                interval = 5000L
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }

            return MappedObservable(ObservableCreate(LocationUpdatesEmitter(locationClient, request)),
                    LocationUpdateMapper(2, this))
        }

    override val selection: PushListResult
        get() = io.reactivex.internal.operators.single.SingleMap(SingleCreate(LastLocationEmitter(locationClient)),
                LastLocationMapper(1, this))
                .gSqg6zhiM8ID7mTz5vNKOZBoGYSA(NullableValue(null))

    override val isEnabled: Boolean
        get() = listener.isEnabled

    override fun refresh() {
        listener.refresh()
    }

    /**
     * Parsed once at construction; a resource string that is not a number throws
     * NumberFormatException here.
     */
    override val location: LocationModel = LocationModel(
            latitude = resources.getString(R.string.location_default_latitude).toDouble(),
            longitude = resources.getString(R.string.location_default_longitude).toDouble()
    )
}
