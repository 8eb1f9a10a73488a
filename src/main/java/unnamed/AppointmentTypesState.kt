/*
 * Appointment types are either a loaded list of NamedLink values or empty.
 */
package unnamed

sealed class AppointmentTypesState {
    class Loaded(items: ArrayList<NamedLink>) : AppointmentTypesState() {
        val items: List<NamedLink> = items
    }
    class Empty : AppointmentTypesState()
}
