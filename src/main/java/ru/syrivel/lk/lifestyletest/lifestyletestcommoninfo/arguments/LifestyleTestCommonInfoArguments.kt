/*
 * Wraps the patient data as Parcelable screen arguments. The patient data is written straight into
 * the parcel and read back through the parcelize creator for AppointmentPatientData, so both sides
 * must use that same format.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class LifestyleTestCommonInfoArguments(
    val patientData: AppointmentPatientData
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the patient data's own fields go into the parcel, with no extra header, so
        // createFromParcel can pass the parcel straight to the patient data creator.
        patientData.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifestyleTestCommonInfoArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<LifestyleTestCommonInfoArguments> {
        override fun createFromParcel(parcel: Parcel) =
            LifestyleTestCommonInfoArguments(parcelableCreator<AppointmentPatientData>().createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<LifestyleTestCommonInfoArguments>(size)
    }
}
