/*
 * Closed set of appointment selection states; only Selected and Rescheduled carry data, and the
 * others are singletons.
 */
package unnamed

sealed class AppointmentSelectionState {
    class Selected(val appointmentId: String) : AppointmentSelectionState()

    object Pending : AppointmentSelectionState()

    object Cancelled : AppointmentSelectionState()

    /**
     * Visible only within this module, like Failed and Loading.
     */
    internal class Rescheduled(val appointmentId: String, val slotIds: List<Long>) : AppointmentSelectionState()

    internal object Failed : AppointmentSelectionState()

    internal object Loading : AppointmentSelectionState()
}
