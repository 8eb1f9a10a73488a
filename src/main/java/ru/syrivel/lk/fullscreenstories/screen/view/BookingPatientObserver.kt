/*
 * A one-shot LiveData observer that picks how to start a story booking from the patient list it
 * receives. With no patients it opens an empty patient-selection sheet. With exactly one it books
 * for that patient directly. With more it opens a selection sheet built from the list and the
 * booking's patient type. Each sheet cell wraps its patient data together with the booking.
 */
package ru.syrivel.lk.fullscreenstories.screen.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.common.view.bottomsheet.patients.PatientBottomSheetCellArgumentWithPayload
import ru.syrivel.lk.common.view.bottomsheet.patients.PatientSelectionBottomSheetBuilder
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.fullscreenstories.common.model.StoryBooking
import unnamed.ObservableSource
import unnamed.showBottomSheetListDialog
import unnamed.FragmentUtils2.Companion.toAppointmentPatientData

internal class BookingPatientObserver(
    private val liveData: LiveData<*>,
    private val fragment: FullScreenStoriesFragment,
    private val booking: StoryBooking
) :
    Observer<Any?> {

    override fun onChanged(patients: Any?) {
        // A null value skips every branch but still reaches removeObserver below, so a null
        // emission also ends observation.
        if (patients != null) {
            val patientsList = patients as List<EhrModel>
            when (patientsList.size) {
                0 -> {
                    val builder = fragment.patientSelectionBottomSheetBuilder
                    // Each cell's patient data and label are wrapped with the booking, so a chosen
                    // cell still knows which booking to complete.
                    val toArgument: (AppointmentPatientData, String) -> PatientBottomSheetCellArgumentWithPayload =
                        { patientData, text -> StoryBookingPatientBottomSheetArguments(text, patientData, booking) }
                    fragment.showBottomSheetListDialog(builder.buildArguments(emptyList(), null, toArgument))
                }
                1 -> {
                    // A single patient needs no choice, so no sheet is shown.
                    fragment.makeBookingWithPatient(
                        patientsList.first().toAppointmentPatientData(), booking
                    )
                }
                else -> {
                    val builder = fragment.patientSelectionBottomSheetBuilder
                    fragment.showBottomSheetListDialog(
                        builder.buildArguments(
                            patientsList,
                            booking.params.patientType
                        ) { patientData, text -> StoryBookingPatientBottomSheetArguments(text, patientData, booking) }
                    )
                }
            }
        }
        // Only the first emission is handled
        liveData.removeObserver(this)
    }
}
