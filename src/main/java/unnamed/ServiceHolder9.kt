package unnamed

/**
 * Plain holder for the repository; it performs no calls itself.
 */
internal class ServiceHolder9(
    val service: AppointmentConfirmationRepository
)
