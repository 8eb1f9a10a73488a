package unnamed

/**
 * Wraps an AppointmentSlotsRepository in a read-only property.
 */
class RegistrationUseCase(val value: AppointmentSlotsRepository)
