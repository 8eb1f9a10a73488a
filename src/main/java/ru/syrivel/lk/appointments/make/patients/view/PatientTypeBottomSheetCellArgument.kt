/*
 * Parcelable bottom sheet argument that pairs a title with a PatientType. writeToParcel writes the
 * title and then the enum's name, and createFromParcel reads them back in that same order, so both
 * sides must change together.
 */
package ru.syrivel.lk.appointments.make.patients.view

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.domain.common.patientType.PatientType

class PatientTypeBottomSheetCellArgument(
        val title: String,
        val patientType: PatientType
) : BottomSheetCellArgument(title) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(patientType.name)
    }

    class CellArgumentCreator : Parcelable.Creator<PatientTypeBottomSheetCellArgument> {
        override fun createFromParcel(parcel: Parcel): PatientTypeBottomSheetCellArgument =
                PatientTypeBottomSheetCellArgument(
                        title = parcel.readString(),
                        patientType = parcel.readString().let { PatientType.valueOf(it) }
                )

        override fun newArray(size: Int): Array<PatientTypeBottomSheetCellArgument?> =
                arrayOfNulls(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PatientTypeBottomSheetCellArgument> = CellArgumentCreator()

    }
}
