/*
 * Builds a full-screen banner story from a dashboard banner. The text and colour come from the
 * banner, the background is its remote image, and its optional button becomes a story action
 * chosen by the button type. The group id, the priority and the tracking flag pass through
 * unchanged, and no analytic event is attached.
 */
package unnamed

import android.graphics.Color
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerButtonModel
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerButtonType
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerModel
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.StoryAction
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground
import ru.syrivel.lk.fullscreenstories.common.model.StoryBooking
import ru.syrivel.lk.fullscreenstories.common.model.StoryBookingParams
import ru.syrivel.lk.fullscreenstories.common.model.StoryOpenUrl
import ru.syrivel.lk.fullscreenstories.common.model.StoryPhoneCall
import ru.syrivel.lk.fullscreenstories.common.model.StoryShowNext

/**
 * A dashboard banner as a full-screen story (BannerGroupMapper, the stories interactor and the dashboard's banner list use it).
 */
object StoryMapper {

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, while
     * "#FF0000" gives opaque red. A banner without a button gets empty button text and a null
     * action.
     */
    @JvmStatic
    fun toFullScreenStory(banner: DashboardBannerModel, bannerGroupId: Long, bannerGroupPriority: Int, needTracking: Boolean) =
        FullScreenStory.BannerStory(
            title = banner.header,
            description = banner.body,
            // No colour given: white text (nothing says which default).
            textColor = banner.textHexColor?.let(Color::parseColor) ?: Color.WHITE,
            actionButtonText = banner.button?.buttonText.orEmpty(),
            action = banner.button?.let(::toAction),
            bannerGroupId = bannerGroupId,
            bannerGroupPriority = bannerGroupPriority,
            needTracking = needTracking,
            background = StoryBackground.RemoteImage(banner.imageUrl),
            analyticEvent = null
        )

    /**
     * The when has a branch for each button type and no else. Phone and link buttons without an
     * actionValue map to a null action.
     */
    private fun toAction(button: DashboardBannerButtonModel): StoryAction? = when (button.action) {
        DashboardBannerButtonType.PHONE -> button.actionValue?.let { StoryPhoneCall(it, null) }
        DashboardBannerButtonType.LINK -> button.actionValue?.let { StoryOpenUrl(it, null) }
        // This type ignores actionValue entirely.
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
