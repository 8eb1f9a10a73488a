/*
 * Passes a step number and patient data between screens as a Parcelable. writeToParcel writes the
 * Int and then lets the patient data write itself. ArgumentsCreator reads both back in that order,
 * using the parcelize-generated creator of AppointmentPatientData.
 */
package ru.syrivel.lk.hearingtest.hearingtestresultsstep.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class HearingTestResultsStepArguments @JvmOverloads constructor(
    val number: Int,
    val patientData: AppointmentPatientData
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(number)
        patientData.writeToParcel(out, flags)
    }

    class ArgumentsCreator : Parcelable.Creator<HearingTestResultsStepArguments> {
        /**
         * Reads must follow the write order in writeToParcel, Int first; otherwise the patient
         * data would be read from the wrong position in the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = HearingTestResultsStepArguments(
            parcel.readInt(),
            parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<HearingTestResultsStepArguments?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HearingTestResultsStepArguments> = ArgumentsCreator()
    }
}
