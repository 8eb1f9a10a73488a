/*
 * Extends the patient cell argument with optional booking parameters. writeToParcel emits the
 * text, then the patient data inline through its own writeToParcel, then the booking parameters as
 * a nullable Parcelable. CREATOR reads them back in that same order and rebuilds the patient with
 * the Parcelize creator.
 */
package ru.syrivel.lk.common.view.bottomsheet.patients

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.common.booking.BookingParameters

class PatientBottomSheetCellArgument(
    private val cellText: String,
    val appointmentPatient: AppointmentPatientData,
    val bookingParameters: BookingParameters?
) : PatientBottomSheetCellArgumentWithPayload(cellText, appointmentPatient) {

    /**
     * Reports cellText, the same string handed to the parent, as the cell text.
     */
    override val text: String = cellText

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cellText)
        appointmentPatient.writeToParcel(parcel, flags)
        // writeParcelable records the class name first, so a null value is written as null and
        // read back as null.
        parcel.writeParcelable(bookingParameters, flags)
    }

    companion object CREATOR : Parcelable.Creator<PatientBottomSheetCellArgument> {
        override fun createFromParcel(parcel: Parcel): PatientBottomSheetCellArgument {
            return PatientBottomSheetCellArgument(
                parcel.readString(),
                parcelableCreator<AppointmentPatientData>().createFromParcel(parcel),
                parcel.readParcelable(
                    PatientBottomSheetCellArgument::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<PatientBottomSheetCellArgument?> {
            return arrayOfNulls(size)
        }
    }
}
