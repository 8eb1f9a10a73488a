/*
 * A Parcelable holder for an integer code and a phone string used by the COVID info dialog. Both
 * fields are written and read in the same order, code first and then phone.
 */
package ru.syrivel.lk.appointments.make.patients.view

import android.os.Parcel
import android.os.Parcelable

class CovidInfoDialogArgs(
    val code: Int,
    val phone: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<CovidInfoDialogArgs> {

        /**
         * Because phone is read with !!, a null string in the parcel throws rather than producing
         * a value.
         */
        override fun createFromParcel(parcel: Parcel): CovidInfoDialogArgs {
            return CovidInfoDialogArgs(
                code = parcel.readInt(),
                phone = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CovidInfoDialogArgs?> {
            return arrayOfNulls(size)
        }
    }
}
