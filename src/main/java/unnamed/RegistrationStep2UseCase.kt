package unnamed

/**
 * The registration step-2 use case: it holds the registration repository, whose fetchSlotsPage
 * sends step 2 (the profile with the SMS session id).
 */
class RegistrationStep2UseCase(val repository: AppointmentSlotsRepository)
