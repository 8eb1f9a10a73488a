package unnamed

import androidx.lifecycle.LiveData

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

class AnnouncementBannerUseCase(
    val announcementBannerGateway: ParamsSource,
    val isUserAuthorizedUseCase: IsUserAuthorizedUseCase,
    val schedulers: AppointmentSourceProvider) : AbstractResponseMapper() {

    fun getBannerVisibility(): LiveData<Boolean> {
        // Starts at null, so observers see null until the first result arrives.
        val result = LiveDataHolder<Boolean>(null)
        // Visibility depends on whether the user is authorized.
        val single = SingleFlatMap<Boolean, Boolean>(isUserAuthorizedUseCase.execute()) { isAuthorized ->
                    announcementBannerGateway.isBannerVisible(isAuthorized)
                }
                .aL2u3fEBzufTBCrjxExSp5UkhufQ4(schedulers.getReferralSource())
                .YRCqs4nyxZgF(schedulers.getAppointmentSource())
        // Any error hides the banner instead of leaving the value null.
        val observer = ConsumerSingleObserver<Boolean>(
                { isVisible -> result.value = isVisible },
                { result.value = false })
        single.KrrcSMReOtn2xhK0dNZvdMKPVMS(observer)
        // Registered so the subscription is disposed together with this use case.
        addDisposable(observer)
        return result.liveData
    }

}
