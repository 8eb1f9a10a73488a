/*
 * Carries a required message and an optional title through an Android Parcel, written in that
 * order and read back by CREATOR in the same order.
 */
package ru.syrivel.lk.appointments.checkin.view.argument

import android.os.Parcel
import android.os.Parcelable

class CheckInMessageBottomSheetArgument(
    val message: String,
    val title: String?,
) : Parcelable {

override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInMessageBottomSheetArgument> {
            override fun createFromParcel(parcel: Parcel): CheckInMessageBottomSheetArgument {
                // The first string is asserted non-null because message is non-nullable, so a null
                // there throws, while a null title is kept.
                return CheckInMessageBottomSheetArgument(
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CheckInMessageBottomSheetArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
