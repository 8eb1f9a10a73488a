package unnamed

import android.annotation.SuppressLint
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import io.reactivex.Observable
import ru.syrivel.lk.domain.common.location.LocationModel

/**
 * The device's location updates from the fused location client, as LocationTracker requests them
 * (every 5000 ms at balanced power accuracy). Each read of status builds a new stream; the updates
 * stop when it is disposed. Without the location permission the stream fails.
 */
class LocationUpdatesRepository(private val locationClient: LocationClientHolder) : UserLocationRepository {

    override val status: Observable<LocationModel>
        @SuppressLint("MissingPermission")
        get() = Observable.create { emitter ->
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    result.lastLocation?.let { emitter.onNext(LocationModel(it.latitude, it.longitude)) }
                }
            }
            val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 5000L).build()
            emitter.setCancellable { locationClient.client.removeLocationUpdates(callback) }
            locationClient.client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                .addOnFailureListener { emitter.tryOnError(it) }
        }
}
