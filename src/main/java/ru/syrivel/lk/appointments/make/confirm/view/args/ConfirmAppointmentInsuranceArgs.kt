/*
 * Wraps one insurance text string as a Parcelable argument. writeToParcel stores only that string,
 * and createFromParcel reads it back, asserting that it is non-null.
 */
package ru.syrivel.lk.appointments.make.confirm.view.args

import android.os.Parcel
import android.os.Parcelable

class ConfirmAppointmentInsuranceArgs(
    val text: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmAppointmentInsuranceArgs> =
            object : Parcelable.Creator<ConfirmAppointmentInsuranceArgs> {
                override fun createFromParcel(parcel: Parcel): ConfirmAppointmentInsuranceArgs {
                    return ConfirmAppointmentInsuranceArgs(
                        text = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<ConfirmAppointmentInsuranceArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * The record is a single string, so the creator's one readString consumes all of it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(text)

    override fun describeContents() = 0
}
