/*
 * Logs the upcoming-appointments open-all event, then switches bottom navigation to the
 * appointments tab and opens its list.
 */
package ru.syrivel.lk.dashboard.view

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.findNavHostProvider

internal class DashboardFragmentOnViewCreated3(
    private val receiver: DashboardFragment,
) : (Boolean) -> Unit{
    override fun invoke(it: Boolean) {
        receiver.viewModel.surveyUseCase.track(AnalyticsEventsFactory.dashboardUpcomingAppointmentsOpenAll)
        // Only one destination is opened inside the tab: the appointments list, with no arguments.
        val destinations = listOf(
            DestinationData(R.id.appointmentsListFragment, null)
        )
        // If no nav host provider is found, no navigation happens, but the analytics event has
        // already been tracked.
        receiver.findNavHostProvider()?.handleIntentData(
            BottomNavigationIntentData(
                TabSwitchData(HomeNavigationTab.APPOINTMENTS.id, true),
                destinations,
                true
            )
        )
    }
}
