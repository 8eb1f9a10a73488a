/*
 * Opens one appointment's details from the dashboard: it clears the back stack, then sends a tab
 * intent that switches to appointments and shows the list followed by the detail.
 */
package ru.syrivel.lk.dashboard.view

import androidx.core.os.bundleOf
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.findNavHostProvider
import unnamed.NavigationIntents.tabIntent

internal class DashboardFragmentOnViewCreated6(
    private val receiver: DashboardFragment,
) : (Long) -> Unit{

    override fun invoke(appointmentId: Long) {
        val appointmentsDestination = DestinationData(
            R.id.appointmentsListFragment,
            null
        )
        // The detail bundle pairs the appointment id with the DASHBOARD source; this entry comes
        // second, after the list destination.
        val appointmentDetailDestination = DestinationData(
            R.id.action_appointments_list_to_appointment_detail,
            bundleOf(
                "AppointmentDetailFragment_ARG_KEY" to AppointmentDetailArguments(
                    appointmentId,
                    AnalyticsEventsFactory.AppointmentSource.DASHBOARD
                )
            )
        )

        // The provider is looked up before clearBackStack, so if there is no provider the method
        // returns and leaves the back stack unchanged.
        val navHostProvider = receiver.findNavHostProvider() ?: return
        receiver.clearBackStack()

        navHostProvider.handleIntentData(
            tabIntent(
                HomeNavigationTab.APPOINTMENTS.id,
                listOf(appointmentsDestination, appointmentDetailDestination)
            )
        )
    }
}
