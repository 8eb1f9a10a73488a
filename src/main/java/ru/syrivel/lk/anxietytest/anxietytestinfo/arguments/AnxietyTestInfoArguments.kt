/*
 * Wraps AppointmentPatientData as a Parcelable argument whose parcel holds nothing but the patient
 * data's own fields, written and read back in the same format.
 */
package ru.syrivel.lk.anxietytest.anxietytestinfo.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class AnxietyTestInfoArguments(
    val patientData: AppointmentPatientData
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        patientData.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AnxietyTestInfoArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<AnxietyTestInfoArguments> {
        /**
         * Reads exactly what writeToParcel wrote, so both sides must stay symmetric.
         */
        override fun createFromParcel(parcel: Parcel): AnxietyTestInfoArguments = AnxietyTestInfoArguments(
            parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<AnxietyTestInfoArguments?> = arrayOfNulls(size)
    }
}
