/*
 * Decides which appointments the future list keeps: an appointment whose type is enabled and which
 * is not expired is kept, and any other is kept only when flagged as soon, with a null flag
 * counting as false.
 */
package unnamed

internal class AppointmentsListFutureResponseMapper(
    errorBodyConverter: ErrorBodyConverter,
    doctorPhotoUrlResolver: DoctorPhotoUrlResolver,
    questionnaireMapper: QuestionnaireMapper
) : ScheduledAppointmentsMapper(errorBodyConverter, doctorPhotoUrlResolver, questionnaireMapper) {

    override fun isAppointmentIncluded(appointment: AppointmentsResponse.Appointment): Boolean {
        if (appointment.appointmentType?.isEnabled.booleanOrFalse()) {
            if (isNotExpired(appointment)) return true
            return appointment.isAppointmentSoon ?: false
        }
        return appointment.isAppointmentSoon ?: false
    }
}
