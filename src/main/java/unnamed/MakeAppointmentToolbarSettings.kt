/*
 * Bundles a ToolbarConfig and a MakeAppointmentToolbarView into one value.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView

data class MakeAppointmentToolbarSettings(
    val actionBar: ToolbarConfig,
    val toolbar: MakeAppointmentToolbarView
)
