/*
 * Exposes whether the announcement banner should show as LiveData, computed by an Rx chain that
 * checks authorization first and asks the gateway only for unauthorized users. The subscription
 * goes to the inherited disposable tracking, so its lifetime follows this object.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.Single

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

class AnnouncementBannerUseCase(
    val announcementBannerGateway: ParamsSource,
    val isUserAuthorizedUseCase: IsUserAuthorizedUseCase,
    val schedulers: AppointmentSourceProvider) : DisposableDelegate() {

    fun getBannerVisibility(): LiveData<Boolean> {
        val result = LiveDataHolder<Boolean>(null)
        // Visibility depends on whether the user is authorized: an authorized user gets false and
        // the gateway is not queried.
        val single = SingleFlatMap<Boolean, Boolean>(isUserAuthorizedUseCase.execute()) { isAuthorized ->
                    if (isAuthorized) Single.just(false) else announcementBannerGateway.endParams
                }
                .subscribeOn(schedulers.referralSource)
                .observeOn(schedulers.appointmentSource)
        // An error from either the authorization check or the gateway sets false, so the banner
        // stays hidden on failure.
        val observer = ConsumerSingleObserver<Boolean>(
                { isVisible -> result.value = isVisible },
                { result.value = false })
        single.subscribe(observer)
        // Registered so the subscription is disposed along with the owner.
        addDisposable(observer)
        return result.liveData
    }

}
