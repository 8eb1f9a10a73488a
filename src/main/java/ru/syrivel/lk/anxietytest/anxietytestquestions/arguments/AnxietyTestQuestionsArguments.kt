/*
 * Carries the patient data into the anxiety test questions screen as a Parcelable, writing and
 * reading nothing but that one value.
 */
package ru.syrivel.lk.anxietytest.anxietytestquestions.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class AnxietyTestQuestionsArguments(
    val patientData: AppointmentPatientData
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnxietyTestQuestionsArguments> = ArgumentsCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only the patient data's own fields, so createFromParcel must read them
        // back with the matching creator and nothing else.
        patientData.writeToParcel(parcel, flags)
    }

    class ArgumentsCreator : Parcelable.Creator<AnxietyTestQuestionsArguments> {
        override fun createFromParcel(parcel: Parcel): AnxietyTestQuestionsArguments {
            return AnxietyTestQuestionsArguments(
                parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AnxietyTestQuestionsArguments?> = arrayOfNulls(size)
    }
}
