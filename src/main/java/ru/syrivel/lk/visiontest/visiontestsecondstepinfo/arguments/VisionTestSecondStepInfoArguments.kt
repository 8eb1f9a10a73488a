/*
 * Carries a step number and patient data to the vision test info screen through a Parcel.
 * writeToParcel writes the step id first and then lets the patient data write itself. The nested
 * creator reads back in that same order, so the two methods must always change together.
 */
package ru.syrivel.lk.visiontest.visiontestsecondstepinfo.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class VisionTestSecondStepInfoArguments(val stepId: Int, val patientData: AppointmentPatientData) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(stepId)
        // The patient data is written in place after the int, with no length or null marker, so
        // patientData must not be null here.
        patientData.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<VisionTestSecondStepInfoArguments> {
            override fun createFromParcel(parcel: Parcel): VisionTestSecondStepInfoArguments {
                // The parcelize-generated creator reads the patient data right after the int,
                // which matches the order written above.
                return VisionTestSecondStepInfoArguments(
                    parcel.readInt(),
                    parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
                )
            }
            override fun newArray(size: Int): Array<out VisionTestSecondStepInfoArguments?> {
                // Every slot starts out null, as Parcelable.Creator expects.
                return arrayOfNulls(size)
            }
        }
    }
}
