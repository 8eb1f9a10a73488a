/*
 * Adds patient data to a bottom-sheet cell argument and parcels the text followed by the patient's
 * own parcel data, which CREATOR reads back in that order.
 */
package ru.syrivel.lk.common.view.bottomsheet.patients

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

open class PatientBottomSheetCellArgumentWithPayload(
    private val payloadText: String,
    val payloadPatient: AppointmentPatientData,
) : BottomSheetCellArgument(payloadText) {

    override val text: String = payloadText

    /**
     * Replaces the parent's single-string write; PatientBottomSheetCellArgument writes the same
     * two leading fields before its extra one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payloadText)
        payloadPatient.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PatientBottomSheetCellArgumentWithPayload> {
        override fun createFromParcel(parcel: Parcel): PatientBottomSheetCellArgumentWithPayload {
            // The patient is written without a class header, so it must be read back with the
            // AppointmentPatientData creator rather than with readParcelable.
            return PatientBottomSheetCellArgumentWithPayload(
                parcel.readString(),
                parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PatientBottomSheetCellArgumentWithPayload?> {
            return arrayOfNulls(size)
        }
    }
}
