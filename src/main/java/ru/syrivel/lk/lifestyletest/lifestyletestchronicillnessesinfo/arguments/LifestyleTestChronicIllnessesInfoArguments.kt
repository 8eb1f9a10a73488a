/*
 * Carries patient data and a list of selected answers between screens as a Parcelable.
 * writeToParcel writes the patient data first, then the answer count, then each answer, and
 * ArgumentsCreator reads them back in that same order, so both sides must change together. CREATOR
 * exposes the creator to Android's parcel machinery.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.tests.model.LifestyleTestSelectedAnswers

class LifestyleTestChronicIllnessesInfoArguments(
    val patientData: AppointmentPatientData,
    val selectedAnswers: List<LifestyleTestSelectedAnswers>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Patient data is written with no prefix, and createFromParcel reads it first with the
        // parcelize creator.
        patientData.writeToParcel(out, flags)

        // The list size goes first so that the creator knows how many items to read
        out.writeInt(selectedAnswers.size)
        // writeParcelable also stores each answer's class name, which the reader resolves with
        // this class's class loader.
        selectedAnswers.forEach { answer ->
            out.writeParcelable(answer, flags)
        }
    }

    class ArgumentsCreator : Parcelable.Creator<LifestyleTestChronicIllnessesInfoArguments> {
        override fun createFromParcel(parcel: Parcel): LifestyleTestChronicIllnessesInfoArguments {
            val patientDataExtractor = parcelableCreator<AppointmentPatientData>()::createFromParcel
            val patientData = patientDataExtractor(parcel)

            val selectedAnswersSize = parcel.readInt()
            // readParcelable may return null, so the list is built as nullable. A count of 2 reads
            // exactly two answers, and a count of 0 gives an empty list.
            val selectedAnswers = MutableList<LifestyleTestSelectedAnswers?>(selectedAnswersSize) {
                @Suppress("DEPRECATION")
                parcel.readParcelable<LifestyleTestSelectedAnswers>(
                    LifestyleTestChronicIllnessesInfoArguments::class.java.classLoader
                )
            }

            // The cast does not check the items for null.
            @Suppress("UNCHECKED_CAST")
            return LifestyleTestChronicIllnessesInfoArguments(
                patientData,
                selectedAnswers as List<LifestyleTestSelectedAnswers>
            )
        }

        override fun newArray(size: Int): Array<LifestyleTestChronicIllnessesInfoArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifestyleTestChronicIllnessesInfoArguments> =
            LifestyleTestChronicIllnessesInfoArguments.ArgumentsCreator()
    }
}
