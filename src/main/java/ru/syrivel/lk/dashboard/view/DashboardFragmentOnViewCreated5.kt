/*
 * Switches bottom navigation to the make-appointment tab and opens the patient-choice screen
 * there, without logging analytics.
 */
package ru.syrivel.lk.dashboard.view

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.findNavHostProvider

internal class DashboardFragmentOnViewCreated5(
    private val receiver: DashboardFragment,
) : () -> Unit{

    override fun invoke() {
        val destinations = listOf(DestinationData(R.id.choosePatientFragment, null))
        // If no nav host provider is found, the safe call skips handleIntentData, so the call does
        // nothing and the destination list is discarded.
        receiver.findNavHostProvider()?.handleIntentData(
            BottomNavigationIntentData(
                TabSwitchData(HomeNavigationTab.MAKE_APPOINTMENT.id, true),
                destinations,
                true
            )
        )
    }
}
