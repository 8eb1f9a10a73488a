package unnamed

import androidx.appcompat.app.ActionBar
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView

/**
 * Holds the action bar config together with the appointment toolbar view.
 */
data class MakeAppointmentToolbarSettings(
    val actionBar: ActionBar,
    val toolbar: MakeAppointmentToolbarView
)
