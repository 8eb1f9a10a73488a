/*
 * Shows a screen telling a guest they must log in, with one button for authorization and one for
 * registration. Either button first moves the local nav graph to its first-step destination. It
 * then asks the activity navigator to switch to the guest LOGIN tab and open the chosen
 * destination inside it. The toolbar is set up once the view exists: the action bar is expanded
 * while the header toolbar collapses with animation.
 */
package ru.syrivel.lk.auth.telemedregistration.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.guest.navigation.GuestNavigationTab
import unnamed.attachToolbar
import unnamed.navigator
import unnamed.setExpanded
import unnamed.setHeaderText
import unnamed.setOnClick
import unnamed.openTab as navigateWithData

class TelemedNeedRegistrationFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_telemed_need_registration
    override val eventBusEnabled: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatButton>(R.id.telemedAuthorizationButton).setOnClick {
            // With an implicit receiver this call resolves to the private member taking a
            // DestinationData, not the imported openTab alias.
            navigateWithData(DestinationData(R.id.action_go_to_authorization, null))
        }
        view.findViewById<AppCompatButton>(R.id.telemedRegistrationButton).setOnClick {
            navigateWithData(DestinationData(R.id.registrationFragment, null))
        }


        // The attachToolbar receiver is destructured into the action bar and the toolbar view.
        attachToolbar(view.findViewById<MakeAppointmentToolbarView>(R.id.toolbar)) { val (actionBar, toolbar) = this
            actionBar.setExpanded(true)

            toolbar.apply {
                setHeaderText(getString(R.string.telemed_have_to_login_title))
                setExpanded(isExpanded = false, animate = true)
                // Allows the login-required title to wrap to up to three lines instead of being
                // cut.
                setHeaderMaxLines(3)
            }
        }
    }

    // Leaves this screen, then switches to the login tab and opens the destination there
    private fun navigateWithData(dataToNavigate: DestinationData) {
        // Local navigation happens first and unconditionally, so this screen is left even when the
        // tab switch below does not happen.
        findNavController().navigate(R.id.action_telemed_to_first_step)

        // Here the alias resolves to the imported openTab on the navigator; if navigator is null,
        // the tab switch is skipped silently.
        navigator?.navigateWithData(
            BottomNavigationIntentData(
                data = TabSwitchData(
                    tabId = GuestNavigationTab.LOGIN.id,
                    true
                ),
                innerData = listOf(dataToNavigate),
                false
            )
        )

    }
}
