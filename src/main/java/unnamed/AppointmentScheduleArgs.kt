/*
 * Carries the inputs for the appointment schedule screen and turns them into a date range and an
 * optional moved-appointment record.
 */
package unnamed

import java.util.Calendar
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData

class AppointmentScheduleArgs(
    val source: AnalyticsEventsFactory.SuccessfulConfirmationSource,
    val openEvent: GoogleAnalyticsEvent?,
    val closeEvent: GoogleAnalyticsEvent?,
    val dateFrom: DateModel?,
    val dateTo: DateModel?,
    val query: String?,
    val sortOrder: String?,
    val clinicId: Long?,
    val appointmentTime: DateTimeModel?,
    val dashboardBanner: AppointmentDashboardBannerData?,
    val availableClinicIds: List<Long>,
) {
    /**
     * Missing bounds default to ViewUtils2.getStartOfDay() for minDate and to six calendar months
     * past it for maxDate. query and sortOrder pass through unchanged as timeFrom and timeTo.
     */
    fun toScheduleDatesRangeData() = ScheduleDatesRangeData(
        minDate = dateFrom ?: DateModel(ViewUtils2.getStartOfDay().timeInMillis),
        maxDate = dateTo ?: ViewUtils2.getStartOfDay().apply {
            // Calendar.add rolls month and year, so a start late in the year lands in the next
            // year.
            add(Calendar.MONTH, 6)
        }.let { to -> DateModel(to.timeInMillis) },
        timeFrom = query,
        timeTo = sortOrder
    )

    /**
     * Gives null unless both clinicId and appointmentTime are present. One of them alone is not
     * enough.
     */
    fun toMovingAppointmentData(): MovingAppointmentData? {
        val from = clinicId ?: return null
        val to = appointmentTime ?: return null
        return MovingAppointmentData(from, to.timeMillis)
    }
}
