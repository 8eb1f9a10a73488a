/*
 * Packs a patient's data and three groups of lifestyle-test answers into a Parcel and rebuilds
 * them. writeToParcel writes the fields by hand, and ArgumentsCreator.createFromParcel reads them
 * back. Both must keep the same order: patient data, the common-info list, the lifestyle list,
 * then the chronic-illness answer.
 */
package ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.tests.model.LifestyleTestSelectedAnswers

class LifestyleTestHealthScaleArguments(
    val patientData: AppointmentPatientData,
    val commonInfoAnswers: List<LifestyleTestSelectedAnswers>,
    val lifestyleAnswers: List<LifestyleTestSelectedAnswers>,
    val chronicIllnessesAnswer: LifestyleTestSelectedAnswers
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Patient data is written without a class-name header, so the reader must use
        // AppointmentPatientData's own creator rather than readParcelable.
        patientData.writeToParcel(parcel, flags)
        // Each list is written as its size followed by its items
        parcel.writeInt(commonInfoAnswers.size)
        commonInfoAnswers.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(lifestyleAnswers.size)
        lifestyleAnswers.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeParcelable(chronicIllnessesAnswer, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LifestyleTestHealthScaleArguments?> =
            ArgumentsCreator()
    }


    class ArgumentsCreator : Parcelable.Creator<LifestyleTestHealthScaleArguments?> {
        override fun createFromParcel(parcel: Parcel): LifestyleTestHealthScaleArguments {
            // This loader resolves the answer classes named in each writeParcelable header.
            val classLoader = LifestyleTestHealthScaleArguments::class.java.classLoader
            return parcel.run {
                LifestyleTestHealthScaleArguments(
                    patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(this),
                    commonInfoAnswers = (1..readInt()).map {
                        // The !! throws if a stored item reads back as null.
                        readParcelable<LifestyleTestSelectedAnswers>(classLoader)!!
                    },
                    lifestyleAnswers = (1..readInt()).map {
                        readParcelable<LifestyleTestSelectedAnswers>(classLoader)!!
                    },
                    chronicIllnessesAnswer = readParcelable(classLoader)!!
                )
            }
        }

        override fun newArray(size: Int): Array<LifestyleTestHealthScaleArguments?> =
            arrayOfNulls(size)

    }
}
