package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder

class BookingDestinationBuilder {
    /**
     * Starts a new booking builder for the given confirmation source on every call.
     */
    fun create(source: AnalyticsEventsFactory.SuccessfulConfirmationSource): AppointmentBookingBuilder =
        AppointmentBookingBuilder(source)
}
