package unnamed

/**
 * The first confirmation step (confirmStep1UseCase): holds the repository whose
 * confirmAppointment call it starts.
 */
class DateTimeHelper(val appointmentService: AppointmentConfirmationRepository)
