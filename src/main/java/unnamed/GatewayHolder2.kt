package unnamed

import android.graphics.Color
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerButtonModel
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerButtonType
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoryGroup
import ru.syrivel.lk.fullscreenstories.common.model.StoryAction
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground
import ru.syrivel.lk.fullscreenstories.common.model.StoryBooking
import ru.syrivel.lk.fullscreenstories.common.model.StoryBookingParams
import ru.syrivel.lk.fullscreenstories.common.model.StoryOpenUrl
import ru.syrivel.lk.fullscreenstories.common.model.StoryPhoneCall
import ru.syrivel.lk.fullscreenstories.common.model.StoryShowNext

/**
 * The full-screen stories interactor over the stories repository (StoriesDependencies).
 */
class GatewayHolder2(val gateway: StoriesDependencies) {

    // A remote banner group as one story group, one BannerStory per banner.
    fun loadBanners(groupId: Long, transitionName: String): Single<FullScreenStoryGroup> =
        gateway.storiesApi.loadBannerGroup(groupId)
            .map(gateway.cacheStore)
            .flatMap { it.toSingle() }
            .map { group -> FullScreenStoryGroup(transitionName, group.banners.map { toStory(group, it) }) }

    // Marks the banner group viewed in the dashboard's local banner store.
    fun dismissBanner(bannerGroupId: Long) {
        gateway.storiesRepository.dismissBanner(bannerGroupId)
    }

    // Marks the banner group viewed on the server for the selected EHR.
    fun checkBonusInfo(bannerGroupId: Long): Completable =
        SingleFlatMapCompletable(gateway.profileRepository.getDoctor(), BannerStoryMapper(gateway, bannerGroupId) as io.reactivex.functions.Function<Any, Completable>)

    private fun toStory(group: DashboardBannerGroup, banner: ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerModel) =
        FullScreenStory.BannerStory(
            title = banner.header,
            description = banner.body,
            // No colour given: white text (nothing says which default).
            textColor = banner.textHexColor?.let(Color::parseColor) ?: Color.WHITE,
            actionButtonText = banner.button?.buttonText.orEmpty(),
            action = banner.button?.let(::toAction),
            bannerGroupId = group.id,
            bannerGroupPriority = group.priority,
            needTracking = !group.isViewed,
            background = StoryBackground.RemoteImage(banner.imageUrl),
            analyticEvent = null
        )

    private fun toAction(button: DashboardBannerButtonModel): StoryAction? = when (button.action) {
        DashboardBannerButtonType.PHONE -> button.actionValue?.let { StoryPhoneCall(it, null) }
        DashboardBannerButtonType.LINK -> button.actionValue?.let { StoryOpenUrl(it, null) }
        DashboardBannerButtonType.NEXT_BANNER -> StoryShowNext(null)
        // The booking kind (mode/type) is not given by the banner; only its filters are passed on.
        DashboardBannerButtonType.ONLINE_BOOKING -> button.bookingParameters.let { p ->
            StoryBooking(
                StoryBookingParams(
                    speciality = p?.speciality, doctorId = p?.doctorId, clinicIds = p?.clinicId,
                    dateFrom = p?.dateFrom, dateTo = p?.dateTo, timeFrom = p?.timeFrom, timeTo = p?.timeTo,
                    patientType = p?.patientType
                ),
                null
            )
        }
    }
}
