package unnamed

class BannerVisibilityFilter(
    errorBodyConverter: ErrorBodyConverter,
    dateTimeFormatter: DateTimeFormatter2,
    questionnaireMapper: QuestionnaireMapper,
) : ScheduledAppointmentsMapper(errorBodyConverter, dateTimeFormatter, questionnaireMapper) {

    /**
     * Keeps appointments that are not in the future; online ones must also be past the cancellation deadline.
     */
    override fun isAppointmentIncluded(appointment: Appointment): Boolean {
        // Null isOnline counts as offline, and null inFuture counts as not in the future, so such
        // appointments are kept.
        return if (booleanOrFalse(appointment.appointmentType?.isOnline)) {
            !isBeforeCancellationDeadline(appointment) && !(appointment.inFuture ?: false)
        } else {
            !(appointment.inFuture ?: false)
        }
    }
}
