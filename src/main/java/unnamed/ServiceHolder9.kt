package unnamed

/**
 * Plain holder for the repository; it performs no calls itself.
 */
class ServiceHolder9(
    val service: AppointmentConfirmationRepository
)
