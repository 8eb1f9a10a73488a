/*
 * Turns booking parameters, patient data and a confirmation source into a list of navigation
 * destinations. It delegates building to AppointmentDestinationFactory and tags the resulting
 * builder with the referrals confirmation analytics event.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.common.booking.BookingParameters
import unnamed.AppointmentAnalyticsEvents.referralsConfirmAppointmentEvent

class AppointmentConfirmationDestinations(
    val destinationsProvider: BookingDestinationBuilder
) : BookingDestinationsProvider {

    /**
     * A new factory is made on each call. The `as` cast throws ClassCastException if create
     * returns anything but an AppointmentBookingBuilder. The event is set before build(), so the
     * builder already holds it when the list is made.
     */
    override fun buildDestinations(
        parameters: BookingParameters?,
        data: AppointmentPatientData,
        source: AnalyticsEventsFactory.SuccessfulConfirmationSource
    ): List<DestinationData> =
        (AppointmentDestinationFactory(destinationsProvider)
            .create(parameters, data, source) as AppointmentBookingBuilder)
            .apply { setAnalyticsEvent(referralsConfirmAppointmentEvent) }
            .build()

}
