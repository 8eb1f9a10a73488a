/*
 * Holds fixed booking presets for story screens. Each one pairs offline booking parameters with
 * the analytics event name sent when that booking succeeds.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.fullscreenstories.common.model.StoryAnalyticEvent
import ru.syrivel.lk.fullscreenstories.common.model.StoryBooking
import ru.syrivel.lk.fullscreenstories.common.model.StoryBookingParams

object StoryBookingPresets {
    /**
     * Every preset shares this OFFLINE category, both in its params and in its selected
     * appointment type.
     */
    private val type = AppointmentCategoryTypeModel.OFFLINE
    /**
     * Massage is selected by name with a null first argument, while the other two presets pass
     * "FIRST" and a null name.
     */
    val MASSAGE_BOOKING = StoryBooking(
        StoryBookingParams(
            type = type,
            title = "Массаж",
            selectedAppointmentType = BookingAppointmentType(null, "Массаж", type)
        ),
        analyticEvent = StoryAnalyticEvent(
            name = "Create Appointment Success Create Appointment Massage",
            null
        )
    )

    /**
     * The dermatologist and gastroenterologist presets differ only in title and event name, and
     * their selected appointment types are built the same way.
     */
    val DERMATOLOGIST_BOOKING = StoryBooking(
        StoryBookingParams(
            type = type,
            title = "Дерматолог/Косметолог",
            selectedAppointmentType = BookingAppointmentType("FIRST", null, type)
        ),
        analyticEvent = StoryAnalyticEvent(
            name = "Create Appointment Success Create Appointment cosmetologist",
            null
        )
    )

    val GASTROENTEROLOGIST_BOOKING = StoryBooking(
        StoryBookingParams(
            type = type,
            title = "Гастроэнтеролог",
            selectedAppointmentType = BookingAppointmentType("FIRST", null, type)
        ),
        analyticEvent = StoryAnalyticEvent(
            name = "Create Appointment Success Create Appointment Gastroenterologist",
            null
        )
    )
}
