/*
 * A Parcelable patient-sheet cell argument that carries the story booking next to the patient data
 * and the label. writeToParcel writes the text, then the patient data, then the booking. CREATOR
 * reads them back in that same order, so both sides must change together.
 */
package ru.syrivel.lk.fullscreenstories.screen.view

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.view.bottomsheet.patients.PatientBottomSheetCellArgumentWithPayload
import ru.syrivel.lk.fullscreenstories.common.model.StoryBooking

internal class StoryBookingPatientBottomSheetArguments(
    text: String,
    val patientData: AppointmentPatientData,
    val storyBooking: StoryBooking
) :
    PatientBottomSheetCellArgumentWithPayload(text, patientData) {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            patientData.writeToParcel(dest, flags)
            storyBooking.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoryBookingPatientBottomSheetArguments> {

        /**
         * Fields are read strictly in write order, so any reordering in writeToParcel misaligns
         * every later read. The !! throws if the stored text comes back null.
         */
        override fun createFromParcel(src: Parcel) = StoryBookingPatientBottomSheetArguments(
            src.readString()!!,
            parcelableCreator<AppointmentPatientData>().createFromParcel(src),
            StoryBooking.CREATOR.createFromParcel(src)
        )

        override fun newArray(size: Int) = arrayOfNulls<StoryBookingPatientBottomSheetArguments>(size)

    }

}
