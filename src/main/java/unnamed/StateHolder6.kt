package unnamed

/**
 * Holds one AppointmentConfirmationRepository reference and no other state.
 */
class StateHolder6(
        val value: AppointmentConfirmationRepository,
)
