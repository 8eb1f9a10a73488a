package unnamed

import io.reactivex.Completable

import unnamed.Single
import java.time.LocalDateTime
import ru.syrivel.lk.data.configurablebanner.api.services.ConfigurableBannerApiService
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation
import ru.syrivel.lk.domain.featuretoggles.usecases.IsConfigurableBannerEnabledUseCase

/**
 * Repository implementation for configurable banners.
 */
internal class ConfigurableBannerRepositoryImpl(
    private val apiService: ConfigurableBannerApiService,
    private val profileProvider: SelectedEhrIdStorage,
    private val localStore: AppointmentBannersMapper,
    private val featureToggles: IsConfigurableBannerEnabledUseCase
) : ConfigurableBannerSource {

    override fun getBannersForLocation(location: ConfigurableBannerLocation): Single<List<ConfigurableBannerModel>> {
        // Both the selected EHR id and the feature toggle must emit before the request runs.
        return Single.zip(
            profileProvider.getDoctor(),
            featureToggles.buildSingle(),
            {
                    t1, t2 -> Pair(t1, t2) }
        )
            .flatMap { (user, isAppointmentBannersEnabled) ->
                if (isAppointmentBannersEnabled) {
                    apiService.getBanners(user.value, location.name).map(localStore).flatMap { Single.just(it.value.orEmpty()) }
                } else {
                    Single.just(emptyList())
                }
            }
            // Errors from the EHR id, the toggle or the request all end up here, so callers get
            // an empty list instead of an error.
            .onErrorResumeNext(BannerResultMapper(0) as io.reactivex.functions.Function<Throwable, Single<List<ConfigurableBannerModel>>>)
    }

    /**
     * The flag is sent as a StatusRequest to the notifications status endpoint.
     */
    override fun getBannersByEnabled(enabled: Boolean): Completable {
        val request = StatusRequest(enabled)
        return apiService.updateNotificationsEnabledStatus(request)
    }

    override fun close(id: Long): Completable {
        // The hiding time comes from the device clock at call time.
        val state = ViewTimestamps(hiddenAt = LocalDateTime.now())
        return apiService.updateBannerState(profileProvider.selectedId.value.value, id, state)
    }
}
