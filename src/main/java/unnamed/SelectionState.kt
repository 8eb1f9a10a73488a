package unnamed

/**
 * Here appointmentId is a String. Only Rescheduled also carries slot ids.
 */
sealed class SelectionState {
    class Selected(val appointmentId: String) : SelectionState()

    object Pending : SelectionState()

    object Cancelled : SelectionState()

    internal class Rescheduled(val appointmentId: String, val slotIds: List<Long>) : SelectionState()

    internal object Failed : SelectionState()

    internal object Loading : SelectionState()
}
