/*
 * Carries the patient data, the common-info answers and the chronic-illness answer between screens
 * as a single Parcelable. writeToParcel and createFromParcel must handle the fields in the same
 * order: patient data first, then a count, then each common-info answer, then the chronic-illness
 * answer. Reading in any other order would hand bytes to the wrong field.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthinfo.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.tests.model.LifestyleTestSelectedAnswers

class LifestyleTestCommonHealthInfoArguments(
    val patientData: AppointmentPatientData,
    val commonInfoAnswers: List<LifestyleTestSelectedAnswers>,
    val chronicIllnessesAnswer: LifestyleTestSelectedAnswers,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Patient data is written inline, without a class header, so the reader must call its
        // creator directly rather than use readParcelable.
        patientData.writeToParcel(out, flags)
        // The count tells createFromParcel how many answers to read back; an empty list writes 0
        // and reads back as an empty list.
        out.writeInt(commonInfoAnswers.size)
        commonInfoAnswers.forEach { out.writeParcelable(it, flags) }
        out.writeParcelable(chronicIllnessesAnswer, flags)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<LifestyleTestCommonHealthInfoArguments> {
        override fun createFromParcel(parcel: Parcel): LifestyleTestCommonHealthInfoArguments {
            return LifestyleTestCommonHealthInfoArguments(
                patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel),
                commonInfoAnswers = (0 until parcel.readInt()).map {
                    // The !! throws if an answer comes back null, so each entry in the list is
                    // non-null.
                    parcel.readParcelable<LifestyleTestSelectedAnswers>(
                        LifestyleTestCommonHealthInfoArguments::class.java.classLoader
                    )!!
                },
                chronicIllnessesAnswer = parcel.readParcelable<LifestyleTestSelectedAnswers>(
                    LifestyleTestCommonHealthInfoArguments::class.java.classLoader
                )!!
            )
        }

        override fun newArray(size: Int): Array<LifestyleTestCommonHealthInfoArguments?> {
            return arrayOfNulls(size)
        }
    }
}
