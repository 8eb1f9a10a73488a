package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.map.DepartmentsFullScreenMapInteractor

/**
 * The user's location for the map screens (injected as userLocationLiveData): observes the
 * interactor's locations while it has active observers.
 */
class LocationFragment(private val interactor: DepartmentsFullScreenMapInteractor) : LiveData<LocationModel>() {

    /** The running location subscription; cleared when it fails. */
    @JvmField
    var locationDisposable: Disposable? = null

    /** The last location received. */
    @JvmField
    var selectedLocation: LocationModel? = null

    override fun onActive() {
        locationDisposable = interactor.observeUserLocation()
            .doOnNext { selectedLocation = it }
            .subscribe(::onLocationReceived) { locationDisposable = null }
    }

    override fun onInactive() {
        locationDisposable?.dispose()
        locationDisposable = null
    }

    fun onLocationReceived(location: LocationModel) {
        postValue(location)
    }
}
