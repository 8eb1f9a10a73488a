/*
 * Builds the bottom-sheet cell argument for one patient in a story booking: given a patient and a
 * description, it returns StoryBookingPatientBottomSheetArguments holding both plus the booking
 * fixed at construction.
 */
package ru.syrivel.lk.fullscreenstories.screen.view

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.fullscreenstories.common.model.StoryBooking

internal class BookingArgumentsFirst(private val booking: StoryBooking) :
    Function2<AppointmentPatientData, String, Any> {
    override fun invoke(patient: AppointmentPatientData, description: String): Any {
        return StoryBookingPatientBottomSheetArguments(
            text = description,
            patientData = patient,
            storyBooking = booking,
        )
    }
}
