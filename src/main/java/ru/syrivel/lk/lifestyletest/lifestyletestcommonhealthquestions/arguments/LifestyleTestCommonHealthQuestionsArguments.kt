/*
 * Carries a patient's data, the common-info answers and the chronic-illnesses answer as one
 * Parcelable, so they can be passed as screen arguments. The writer and the reader handle the same
 * fields in the same order: patient data, then a count, then each answer, then the chronic answer.
 * Any change on one side must be mirrored on the other, or every later field is read from the
 * wrong place.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.tests.model.LifestyleTestSelectedAnswers

class LifestyleTestCommonHealthQuestionsArguments(
    val patientData: AppointmentPatientData,
    val commonInfoAnswers: List<LifestyleTestSelectedAnswers>,
    val chronicIllnessesAnswer: LifestyleTestSelectedAnswers
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The patient data is written without a class-name header, which is why the creator reads
        // it back through parcelableCreator rather than readParcelable.
        patientData.writeToParcel(out, flags)

        // The count comes before the items so the reader knows how many to read; an empty list
        // writes just 0.
        out.writeInt(commonInfoAnswers.size)
        for (item in commonInfoAnswers) {
            out.writeParcelable(item , flags)
        }
        out.writeParcelable(chronicIllnessesAnswer, flags)

    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LifestyleTestCommonHealthQuestionsArguments> = ArgumentsParcelCreator()
    }

    class ArgumentsParcelCreator : Parcelable.Creator<LifestyleTestCommonHealthQuestionsArguments> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LifestyleTestCommonHealthQuestionsArguments {
            // This must be the first read, because the writer put patient data first.
            val patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
            val size = parcel.readInt()
            // Items are taken as read, without a null check per entry
            val commonInfoAnswers = ArrayList<LifestyleTestSelectedAnswers?>(size)
            repeat(size) {
                commonInfoAnswers.add(parcel.readParcelable(LifestyleTestCommonHealthQuestionsArguments::class.java.classLoader))
            }
            // The !! throws if the stored answer comes back null.
            val chronicIllnessesAnswer  = parcel.readParcelable<LifestyleTestSelectedAnswers>(
                LifestyleTestCommonHealthQuestionsArguments::class.java.classLoader)!!

            // The cast only relabels the list's type; it does not check the entries.
            return LifestyleTestCommonHealthQuestionsArguments(patientData, commonInfoAnswers as List<LifestyleTestSelectedAnswers>,chronicIllnessesAnswer)
        }

        override fun newArray(size: Int) = arrayOfNulls<LifestyleTestCommonHealthQuestionsArguments>(size)
    }
}
