/*
 * Turns optional booking parameters and an optional patient into a booking builder started for an
 * analytics source. The injected builder creates it, then only the fields whose inputs are present
 * are filled in, with the booking type mapped to the chain's category type.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.booking.BookingParameters
import ru.syrivel.lk.domain.common.booking.BookingType

/** Starts a booking from a button's booking parameters and the chosen patient. */
class AppointmentDestinationFactory(private val bookingDestinationBuilder: BookingDestinationBuilder) {

    /**
     * With both parameters and patient null, the builder is returned just as created for the
     * source.
     */
    fun create(
        parameters: BookingParameters?,
        patient: AppointmentPatientData?,
        source: AnalyticsEventsFactory.SuccessfulConfirmationSource
    ): AppointmentBookingBuilder = bookingDestinationBuilder.create(source).apply {
        patient?.let(::setPatient)
        parameters?.bookingType?.let { setCategoryType(it.toCategoryType()) }
        // A doctor is set only when a speciality is present; doctorId goes with it as given,
        // without its own check.
        parameters?.speciality?.let { doctor = AppointmentDoctorData(it, parameters.doctorId) }
        // Without a clinicId the builder's clinic is left untouched.
        parameters?.clinicId?.let { clinic = AppointmentClinicData(it) }
    }

    // SERVICES books medical services, which the booking chain runs as ANALYZES.
    private fun BookingType.toCategoryType() = when (this) {
        BookingType.OFFLINE -> AppointmentCategoryTypeModel.OFFLINE
        BookingType.ONLINE -> AppointmentCategoryTypeModel.ONLINE
        BookingType.SERVICES -> AppointmentCategoryTypeModel.ANALYZES
        BookingType.COVID_TEST -> AppointmentCategoryTypeModel.COVID_TEST
        BookingType.COVID_VACCINATION -> AppointmentCategoryTypeModel.COVID_VACCINATION
    }
}
