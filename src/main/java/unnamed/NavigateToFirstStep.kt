/*
 * A Runnable that moves the confirm-appointment screen to the first step and then gives the bottom
 * navigation data to the nav host provider.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData

class NavigateToFirstStep(
        private val fragment: ConfirmAppointmentFragment,
        private val navigationData: BottomNavigationIntentData) : Runnable {

    override fun run() {
        // Navigation runs before the intent data is handled, and it passes no arguments, options
        // or extras.
        fragment.findNavController()
                .navigate(
                        R.id.action_confirm_appointment_to_first_step,
                        null,
                        null,
                        null
                )

        (fragment.findNavHostProvider())?.handleIntentData(navigationData)
    }
}
