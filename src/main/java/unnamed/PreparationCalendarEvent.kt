package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel

/** What the device calendar gets for one appointment from the appointment preparation screen. */
internal class PreparationCalendarEvent(
    val title: String,
    val description: String,
    val location: String,
    val startDate: DateTimeModel,
    val endDate: DateTimeModel
)

/**
 * The appointment as a calendar event, in the words the booking success screen uses for its own: the doctor with their
 * specialities, the clinic, and the preparation when there is one; from the start for the appointment's duration. The
 * appointment holds no patient's name, so that paragraph is left out.
 */
internal fun createCalendarEvent(resources: ResourceProvider, appointment: AppointmentFullModel) = PreparationCalendarEvent(
    resources.getString(R.string.appointment_calendar_event_title),
    buildString {
        val specialities = joinDoctorSpecialities(appointment.doctorSpecialities.specialitiesFor(appointment.ageType))
        append(resources.getFormattedString(R.string.appointment_calendar_event_doctor, appointment.doctorName, specialities))
        append("\n\n")
        append(resources.getFormattedString(R.string.appointment_calendar_event_clinic, appointment.department.name, appointment.department.address))
        if (appointment.preparation.isNotBlank()) {
            append("\n\n")
            append(resources.getFormattedString(R.string.appointment_calendar_event_preparation, appointment.preparation))
        }
    },
    appointment.department.address,
    appointment.date,
    DateTimeModel(appointment.date.timeMillis + (appointment.durationInMinutes ?: 0) * 60_000L)
)
