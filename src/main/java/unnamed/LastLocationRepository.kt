package unnamed

import android.annotation.SuppressLint
import io.reactivex.Single
import ru.syrivel.lk.domain.common.location.LocationModel

/**
 * The user's location behind StateHolder15: the fused location client's last known location. No
 * location yet, no permission or a failed request give an empty Optional.
 */
class LastLocationRepository(private val locationClient: LocationClientHolder) : StatusHolder {

    @SuppressLint("MissingPermission")
    override fun getLocation(): Single<Optional<LocationModel>> =
        Single.create<Optional<LocationModel>> { emitter ->
            locationClient.client.lastLocation
                .addOnSuccessListener { emitter.onSuccess(Optional(it?.let { location -> LocationModel(location.latitude, location.longitude) })) }
                .addOnFailureListener { emitter.onError(it) }
        }.onErrorReturnItem(Optional(null))
}
