/*
 * Packs a step number and patient data into an Android Parcel and restores them. writeToParcel
 * hands the patient data to its own writer and then appends the int. Creator reads the two back in
 * that same sequence, using the parcelize creator for AppointmentPatientData.
 */
package ru.syrivel.lk.emotionalstatetest.emotionalstatetestresultsstep.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class EmotionalStateTestResultsStepArguments(
    @JvmField val stepNumber: Int,
    @JvmField val patientData: AppointmentPatientData
) : Parcelable {

    override fun describeContents(): Int = 0

    // Patient data is written before the step number; Creator reads in the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        patientData.writeToParcel(parcel, flags)
        parcel.writeInt(stepNumber)
    }

    class Creator : Parcelable.Creator<EmotionalStateTestResultsStepArguments> {
        override fun createFromParcel(parcel: Parcel): EmotionalStateTestResultsStepArguments {
            val data = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
            val readInt = parcel.readInt()
            // The constructor takes the step number first, so the values are swapped from the
            // order they were read in.
            return EmotionalStateTestResultsStepArguments(readInt, data)
        }

        override fun newArray(size: Int): Array<EmotionalStateTestResultsStepArguments?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmotionalStateTestResultsStepArguments> = Creator()
    }
}
