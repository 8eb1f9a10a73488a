/*
 * Carries the patient data into the vision test info screen as a Parcelable, writing that one
 * object and nothing else, so the parcel holds exactly the patient data's own layout.
 */
package ru.syrivel.lk.visiontest.visiontestinfo.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class VisionTestInfoArguments(
    val patientData: AppointmentPatientData
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        patientData.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VisionTestInfoArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<VisionTestInfoArguments> {

        /**
         * Reads back with the parcelize creator for AppointmentPatientData; this has to stay in
         * step with writeToParcel, which writes only that object.
         */
        override fun createFromParcel(parcel: Parcel): VisionTestInfoArguments =
            VisionTestInfoArguments(parcelableCreator<AppointmentPatientData>().createFromParcel(parcel))

        override fun newArray(size: Int): Array<VisionTestInfoArguments?> = arrayOfNulls(size)
    }
}
