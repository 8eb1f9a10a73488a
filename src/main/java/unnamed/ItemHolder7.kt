package unnamed

/**
 * Holds one AppointmentScheduler reference that cannot be reassigned after construction.
 */
class ItemHolder7(val item: AppointmentScheduler)
