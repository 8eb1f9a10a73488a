package unnamed

import androidx.fragment.app.Fragment
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView

/**
 * attachToolbar with the fragment and the toolbar named, the block handed the toolbar settings (action bar and toolbar).
 */
object MakeAppointmentToolbarSetup {
    fun attachToolbar(fragment: Fragment, toolbarView: MakeAppointmentToolbarView, block: (MakeAppointmentToolbarSettings) -> Unit) =
        fragment.attachToolbar(toolbarView) { block(this) }
}
