/*
 * Parcelable arguments holding a test id, a test type and optional patient data, written and read
 * by hand. writeToParcel and Creator must use the same order: a long, the enum name as a string,
 * an int presence flag, then the nested patient data only when the flag is nonzero.
 */
package ru.syrivel.lk.configurabletest.configurabletestquestions.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType

class ConfigurableTestQuestionsArguments(
    val id: Long,
    val testType: GeneralRecommendationTestType,
    val patientData: AppointmentPatientData?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            // The enum is stored by name, so valueOf on read throws if the name no longer exists.
            writeString(testType.name)
            patientData?.let {
                // The flag tells the reader whether nested bytes follow, since a null cannot be
                // written directly here.
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: run {
                writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<ConfigurableTestQuestionsArguments> {
        override fun createFromParcel(parcel: Parcel): ConfigurableTestQuestionsArguments {
            return with(parcel) {
                ConfigurableTestQuestionsArguments(
                    id = readLong(),
                    testType = GeneralRecommendationTestType.valueOf(readString()!!),
                    patientData = if (readInt() == 0) null else parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<ConfigurableTestQuestionsArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
