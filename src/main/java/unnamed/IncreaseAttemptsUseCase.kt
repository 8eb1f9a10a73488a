package unnamed

/**
 * Increase-appointment-attempts-count use case: the gateway's getScheduledAppointments() adds one to the
 * stored attempts count.
 */
class IncreaseAttemptsUseCase(val repository: AppointmentsRepository2)
