/*
 * Carries booking params and patient data back from the stories flow as a Parcelable, so they can
 * travel in a result Bundle. writeToParcel writes the params inline through their own writer and
 * then the patient as a nested parcelable, so CREATOR must read them back in that same order.
 */
package ru.syrivel.lk.fullscreenstories.common

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.fullscreenstories.common.model.StoryBookingParams

internal data class StoryBookingResult(
    val params: StoryBookingParams,
    val patientData: AppointmentPatientData,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Params are written without a class header, so the reader calls
        // StoryBookingParams.CREATOR directly instead of readParcelable.
        params.writeToParcel(out, flags)
        out.writeParcelable(patientData, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryBookingResult> = object : Parcelable.Creator<StoryBookingResult> {
            override fun createFromParcel(parcel: Parcel): StoryBookingResult {
                return StoryBookingResult(
                    StoryBookingParams.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable<AppointmentPatientData>(StoryBookingResult::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<StoryBookingResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
