/*
 * Represents slot loading as loading, empty, a selected slot with its times, or an error.
 */
package unnamed

sealed class AppointmentState {
    object Loading : AppointmentState()
    object Empty : AppointmentState()
    class Selected(val slotId: String, val times: List<Long>) : AppointmentState()
    class Error(val message: String) : AppointmentState()
}
