/*
 * Reports a FAQ block click labelled "Dashboard", then navigates from the dashboard to the FAQ
 * start screen.
 */
package ru.syrivel.lk.dashboard.view

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.faq.start.arguments.FaqStartArguments

internal class DashboardFragmentOnViewCreated24(
    private val receiver: DashboardFragment,
) : () -> Unit{

    override fun invoke() {
        receiver.viewModel.surveyUseCase.track(AnalyticsEventsFactory.clickBlockFaq("Dashboard"))
        // The bundle holds the FAQ title resource and "CONTACTS" under the key
        // FaqStartFragment_ARG_KEY; nav options and extras are null.
        receiver.findNavController().navigate(
            R.id.action_dashboard_to_faq,
            bundleOf("FaqStartFragment_ARG_KEY" to FaqStartArguments(R.string.faq_title, "CONTACTS")),
            null,
            null
        )
    }
}
