package unnamed

import io.reactivex.Completable

import io.reactivex.Single
import java.time.LocalDateTime
import ru.syrivel.lk.data.configurablebanner.api.services.ConfigurableBannerApiService
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation
import ru.syrivel.lk.domain.featuretoggles.usecases.IsConfigurableBannerEnabledUseCase

/**
 * Repository implementation for configurable banners.
 */
class ConfigurableBannerRepositoryImpl(
    private val apiService: ConfigurableBannerApiService,
    private val profileProvider: ProfileProvider,
    private val localStore: AppointmentBannersMapper,
    private val featureToggles: IsConfigurableBannerEnabledUseCase
) : ConfigurableBannerSource {

    override fun getBannersForLocation(location: ConfigurableBannerLocation): Single<ConfigurableBannersModel> {
        // Both the doctor profile and the feature toggle must emit before the local lookup runs.
        return Single.zip(
            profileProvider.doctor,
            featureToggles.invoke(),
            {
                    t1, t2 -> BannerLookup(t1, t2) }
        )
            .flatMap { (user, isAppointmentBannersEnabled) ->
                localStore.getBannersForLocation(
                    location = location,
                    isAppointmentBannersEnabled = isAppointmentBannersEnabled,
                    user = user
                )
            }
            .onErrorResumeNext {
                 // Errors from the profile, toggle or local lookup all end up here, so callers get
                 // this fallback instead of an error.
                 BannerResultMapper() }
    }

    /**
     * The flag is sent as a StatusRequest to the notifications status endpoint.
     */
    override fun getBannersByEnabled(enabled: Boolean): Completable {
        val request = StatusRequest(enabled)
        return apiService.updateNotificationsEnabledStatus(request)
    }

    override fun close(id: Long): Completable {
        // The view time comes from the device clock at call time.
        val state = ViewTimestamps(viewTime = LocalDateTime.now())
        return apiService.updateBannerState(profileProvider.timeMillis, id, state)
    }
}
