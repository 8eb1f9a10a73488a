package unnamed

class BannerVisibilityFilter(
    errorBodyConverter: ErrorBodyConverter,
    dateTimeFormatter: DoctorPhotoUrlResolver,
    questionnaireMapper: QuestionnaireMapper,
) : ScheduledAppointmentsMapper(errorBodyConverter, dateTimeFormatter, questionnaireMapper) {

    /**
     * Keeps appointments that are not in the future; online ones must also be past the cancellation deadline.
     */
    override fun isAppointmentIncluded(appointment: AppointmentsResponse.Appointment): Boolean {
        // Null isOnline counts as offline, and null inFuture counts as not in the future, so such
        // appointments are kept.
        return if (appointment.appointmentType?.isOnline.booleanOrFalse()) {
            !isNotExpired(appointment) && !(appointment.inFuture ?: false)
        } else {
            !(appointment.inFuture ?: false)
        }
    }
}
