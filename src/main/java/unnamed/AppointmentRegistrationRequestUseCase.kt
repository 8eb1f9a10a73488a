package unnamed

/**
 * Sends the ESIA redirect URL back to the registration API; callers reach the API through [api].
 */
class AppointmentRegistrationRequestUseCase(val api: RegistrationApi)
