/*
 * Carries the step number, session id and patient data into the third vision test step as a
 * hand-written Parcelable, so they can travel in a fragment argument bundle.
 */
package ru.syrivel.lk.visiontest.visiontestthirdstep.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class VisionTestThirdStepArguments(
        val stepNumber: Int,
        val sessionId: Int,
        val patientData: AppointmentPatientData
): Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in the exact order createFromParcel reads them back: the two ints, then
     * the patient data. Changing one side without the other misreads the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(stepNumber)
        out.writeInt(sessionId)
        patientData.writeToParcel(out, flags)
    }

    class ArgumentsCreator : Parcelable.Creator<VisionTestThirdStepArguments> {
        override fun createFromParcel(parcel: Parcel) = VisionTestThirdStepArguments(
                parcel.readInt(),
                parcel.readInt(),
                parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<VisionTestThirdStepArguments>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VisionTestThirdStepArguments> = ArgumentsCreator()
    }
}
