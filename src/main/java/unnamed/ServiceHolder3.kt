package unnamed

/**
 * Holds the repository only; the class defines no behaviour of its own.
 */
class ServiceHolder3(val api: AppointmentsRepository2)
