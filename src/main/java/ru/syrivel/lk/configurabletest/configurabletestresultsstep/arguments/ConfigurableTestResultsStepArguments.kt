/*
 * Passes a test result, its test type and optional patient data to the results step through an
 * Android Parcel. writeToParcel writes the result, then the type's enum name, then a 0/1 presence
 * flag followed by the patient data. ArgumentsCreator reads these back in exactly that order, so
 * any change to one side must be mirrored on the other.
 */
package ru.syrivel.lk.configurabletest.configurabletestresultsstep.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestResult
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType

/**
 * Parcelable arguments of the configurable test results step.
 */
class ConfigurableTestResultsStepArguments(
    val result: GeneralRecommendationTestResult,
    val testType: GeneralRecommendationTestType,
    val patientData: AppointmentPatientData?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(result, flags)
        // The type is stored by name, and reading it back with valueOf throws if that constant no
        // longer exists.
        dest.writeString(testType.name)
        if (patientData == null) {
            // A 0 flag marks absent patient data, and no patient fields follow it.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Patient data is written inline rather than through writeParcelable, so the reader
            // must call its creator directly.
            patientData.writeToParcel(dest, flags)
        }
    }

    class ArgumentsCreator : Parcelable.Creator<ConfigurableTestResultsStepArguments> {
        /**
         * The reads follow the write order: result, type name, then flag; the non-null assertions
         * throw on a missing result or type name.
         */
        override fun createFromParcel(parcel: Parcel) = ConfigurableTestResultsStepArguments(
            parcel.readParcelable(
                ConfigurableTestResultsStepArguments::class.java.classLoader
            )!!,
            testType = GeneralRecommendationTestType.valueOf(parcel.readString()!!),
            patientData = if (parcel.readInt() == 0) {
                null
            } else parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ConfigurableTestResultsStepArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigurableTestResultsStepArguments> = ArgumentsCreator()
    }
}
