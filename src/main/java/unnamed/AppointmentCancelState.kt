package unnamed

/**
 * State of an appointment cancel request on the appointment details screen.
 */
sealed class AppointmentCancelState {
    // The request is running.
    object Idle : AppointmentCancelState()
    class Error(val message: String) : AppointmentCancelState()
    class Failure(val message: String) : AppointmentCancelState()
}
