package unnamed

/**
 * Cancels an appointment (cancelAppointmentUseCase of the appointment details screen).
 */
class AppointmentDetailDependency(val repository: AppointmentsRepository2)
