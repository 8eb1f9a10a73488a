package unnamed

/**
 * Has-appointment-attempts use case: the gateway's appointmentsStorage emits the stored attempts count.
 */
class HasAppointmentAttemptsUseCase(
    val model: AppointmentsRepository2
)
