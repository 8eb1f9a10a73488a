package unnamed

/**
 * Wraps one AppointmentSlotsRepository2; the reference cannot be reassigned after construction.
 */
class PresenterHolder2(
    val value: AppointmentSlotsRepository2,
)
