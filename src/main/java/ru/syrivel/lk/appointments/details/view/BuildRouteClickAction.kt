/*
 * Passes a navigate-tap analytics event with the appointment source to the view model's analytics,
 * then shows the route chooser for the view model's location.
 */
package ru.syrivel.lk.appointments.details.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import unnamed.CommonHelpers.Companion.toLatLng

internal class BuildRouteClickAction(
    private val fragment: AppointmentDetailFragment
) : () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel
        model.analytics.setListener(
            AnalyticsEventsFactory.tapNavigate(AnalyticsEventsFactory.NavigateTapSource.APPOINTMENT)
        )
        // A null location ends the chain without a chooser, but the analytics event has already
        // been passed.
        fragment.viewModel.location?.toLatLng()?.let { latLng ->
            fragment.navigatorIntentHandler.showRouteChooser(fragment, latLng)
        }
    }
}
