/*
 * Carries the test score and patient data to the anxiety test results step as a hand-written
 * Parcelable. writeToParcel writes the score as an int and then lets the patient data write
 * itself. CREATOR reads the two values back in the same order.
 */
package ru.syrivel.lk.anxietytest.anxietytestresultsstep.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class AnxietyTestResultsStepArguments(
    val score: Int,
    val patientData: AppointmentPatientData
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(score)
        patientData.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnxietyTestResultsStepArguments> {

            override fun createFromParcel(parcel: Parcel): AnxietyTestResultsStepArguments {
                // The int is read before the patient data, matching writeToParcel, so a change to
                // the order on one side must also be made on the other.
                return AnxietyTestResultsStepArguments(
                    parcel.readInt(),
                    parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AnxietyTestResultsStepArguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
