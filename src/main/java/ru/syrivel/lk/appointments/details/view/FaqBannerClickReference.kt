/*
 * Handles a tap on the FAQ banner by recording a click event first and then navigating to the FAQ
 * start screen.
 */
package ru.syrivel.lk.appointments.details.view

import androidx.navigation.fragment.NavHostFragment
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.faq.start.arguments.FaqStartArguments
import unnamed.BundleFactory
import unnamed.openTab as navigate

class FaqBannerClickReference(
    private val fragment: AppointmentDetailFragment
) : () -> Unit {

    override fun invoke() {
        // The label depends on the appointment: an upcoming one logs Appointments_future, and any
        // other logs Appointments_Last.
        val isFuture = fragment.viewModel.appointmentModel.isUpcoming()
        fragment.viewModel.analytics.setListener(
            AnalyticsEventsFactory.clickBlockFaq(
                if (isFuture) "Appointments_future" else "Appointments_Last"
            )
        )
        // The FAQ screen receives R.string.faq_title and the CONTACTS value, wrapped under
        // FaqStartFragment_ARG_KEY.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_appointment_detail_to_faq,
            BundleFactory.bundleOf(
                Pair("FaqStartFragment_ARG_KEY", FaqStartArguments(R.string.faq_title, "CONTACTS"))
            ),
            null,
            null
        )
    }

}
