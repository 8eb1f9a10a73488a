/*
 * Only reports a tap-to-call event to the view model's analytics and starts no call itself.
 */
package ru.syrivel.lk.appointments.details.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class TapToCallAction(private val fragment: AppointmentDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.analytics.setListener(AnalyticsEventsFactory.tapToCall)
    }

}
