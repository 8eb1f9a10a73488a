/*
 * A contract that turns optional booking parameters, the patient data and a
 * successful-confirmation source into a list of navigation destinations.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.common.booking.BookingParameters

interface BookingDestinationsProvider {
    /**
     * bookingParameters may be null, so implementations must still build a list without them.
     */
    fun buildDestinations(
        bookingParameters: BookingParameters?,
        patientData: AppointmentPatientData,
        confirmationSource: AnalyticsEventsFactory.SuccessfulConfirmationSource,
    ): List<DestinationData>
}
