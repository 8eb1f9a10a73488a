/*
 * Carries the patient data into the emotional state test intro screen as a Parcelable. Writing
 * delegates to AppointmentPatientData's own writeToParcel, and reading rebuilds it with that
 * type's parcelize creator, so nothing else may be written before or after it.
 */
package ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class EmotionalStateTestCommonInfoArguments(
    val patientData: AppointmentPatientData
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        patientData.writeToParcel(out, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmotionalStateTestCommonInfoArguments> {
            // This must read exactly what writeToParcel wrote, so any new field needs matching
            // writes and reads in the same order.
            override fun createFromParcel(parcel: Parcel): EmotionalStateTestCommonInfoArguments = EmotionalStateTestCommonInfoArguments(
                parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<EmotionalStateTestCommonInfoArguments?> = arrayOfNulls(size)
        }
    }
}
