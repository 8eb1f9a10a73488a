/*
 * Turns a banner response into DashboardBannersState.Success. mapResponse sends each group through
 * mapBannerGroup, drops the groups that come back null, and sorts the rest with
 * BannerGroupViewedComparator. Each group and each of its banners gets an id and priority parsed
 * from strings, an image URL built by the formatter from that id, and an optional button. The
 * button's booking parameters depend on its date window and time range. Both SimpleDateFormat
 * fields belong to the instance and are reused on every call.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.AppointmentHelpers.Companion.orFalse
import ru.syrivel.lk.domain.common.booking.BookingParameters
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerButtonModel
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerButtonType
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerModel

class DashboardBannerMapper(
    mappers: ErrorBodyConverter,
    private val formatter: BannerImageUrlBuilder,
) : AbstractResponseHandler<BannerRequest, DashboardBannersState>(mappers) {

    /**
     * Parses window dates written as four-digit year, month and day separated by dots; a string
     * whose start does not match makes parse throw ParseException, which leaves the mapper
     * uncaught.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    /**
     * Parsed times serve only to check that the range runs forwards; the raw strings are what
     * reach BookingParameters.
     */
    private val timeFormat: SimpleDateFormat =
        SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * A null group list yields a Success with an empty list, not an error.
     */
    override fun mapResponse(response: BannerRequest): DashboardBannersState {
        return DashboardBannersState.Success(
            dashboardBanners = response.groups()
                ?.mapNotNull(::mapBannerGroup)
                ?.sortedWith(BannerGroupViewedComparator<DashboardBannerGroup>())
                ?: emptyList()
        )
    }

    /**
     * Returns null for a group with null or empty items, which mapResponse then drops; unparseable
     * id or order fall back to -1, and a non-numeric id leaves imageUrl empty.
     */
    fun mapBannerGroup(data: BannerRequest.Group): DashboardBannerGroup? {
        val items = data.items()
        if (items.isNullOrEmpty()) return null

        // Image URLs are built from the id of the group or banner itself.
        return DashboardBannerGroup(
            id = data.id()?.toLongOrNull() ?: -1L,
            name = data.title().orEmpty(),
            priority = data.order()?.toIntOrNull() ?: -1,
            header = data.subtitle().orEmpty(),
            imageUrl = data.id()?.toLongOrNull()?.let(formatter::buildImageUrl).orEmpty(),
            isViewed = data.viewed().orFalse(),
            banners = items.map {
                // Banner name and header are both filled from header().
                DashboardBannerModel(
                    id = it.id()?.toLongOrNull() ?: -1L,
                    priority = it.order()?.toIntOrNull() ?: -1,
                    name = it.header().orEmpty(),
                    header = it.header().orEmpty(),
                    body = it.description().orEmpty(),
                    imageUrl = it.id()?.toLongOrNull()?.let(formatter::buildImageUrl).orEmpty(),
                    isViewed = it.viewed().orFalse(),
                    // The response names no text colour; its link goes with the button.
                    textHexColor = null,
                    button = it.button()?.let { button ->
                        val startDate = button.window()?.startDate()?.let(dateFormat::parse)
                        // Each window date stays null when its string is missing, so
                        // BookingParameters may get open-ended date bounds.
                        val endDate = button.window()?.endDate()?.let(dateFormat::parse)
                        // parse returns a Date or throws, so a null time here means the range
                        // string itself was absent.
                        val fromTime = button.dateRange()?.from()?.let(timeFormat::parse)
                        val toTime = button.dateRange()?.to()?.let(timeFormat::parse)

                        val bookingParameters =
                            when {
                                // With no time range at all, parameters are built with null time
                                // bounds; clinicId prefers the clinicIds list and otherwise wraps
                                // the single clinicId in a one-item list.
                                fromTime == null && toTime == null -> {
                                    BookingParameters(
                                        bookingType = button.bookingType(),
                                        patientType = button.patientType(),
                                        clinicId = button.clinicIds() ?: button.clinicId()?.let(::listOf),
                                        speciality = button.speciality(),
                                        doctorId = button.doctorName(),
                                        appointmentType = null,
                                        dateFrom = startDate,
                                        dateTo = endDate,
                                        timeFrom = button.dateRange()?.from(),
                                        timeTo = button.dateRange()?.to(),
                                    )
                                }

                                // after is strict: from "09:00" to "18:00" builds parameters,
                                // while equal times, a reversed range or only one bound present
                                // falls to else, leaving the button with no booking parameters.
                                fromTime != null && toTime != null && toTime.after(fromTime) -> {
                                    BookingParameters(
                                        bookingType = button.bookingType(),
                                        patientType = button.patientType(),
                                        clinicId = button.clinicIds() ?: button.clinicId()?.let(::listOf),
                                        speciality = button.speciality(),
                                        doctorId = button.doctorName(),
                                        appointmentType = null,
                                        dateFrom = startDate,
                                        dateTo = endDate,
                                        timeFrom = button.dateRange()?.from(),
                                        timeTo = button.dateRange()?.to(),
                                    )
                                }

                                else -> null
                            }

                        // A missing type defaults to LINK, and a null button link falls back to
                        // the banner's own link.
                        DashboardBannerButtonModel(
                            buttonText = button.title(),
                            action = button.type() ?: DashboardBannerButtonType.LINK,
                            actionValue = button.link() ?: it.link(),
                            actionExtra = button.extra(),
                            bookingParameters = bookingParameters,
                        )
                    },
                )
            },
        )
    }

}
