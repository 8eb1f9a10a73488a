/*
 * Packs a cabinet, a queue number and an optional room into an Android Parcel in that order, and
 * CREATOR reads them back in the same order. The layout matches CheckInArrivedBottomSheetArgument
 * field for field.
 */
package ru.syrivel.lk.appointments.checkin.view.argument

import android.os.Parcel
import android.os.Parcelable

class CheckInWillBeOnTimeBottomSheetArgument(
    val cabinet: String,
    val queueNumber: Int,
    val room: String?,
) : Parcelable{

override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cabinet)
        parcel.writeInt(queueNumber)
        parcel.writeString(room)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInWillBeOnTimeBottomSheetArgument> {
            override fun createFromParcel(parcel: Parcel): CheckInWillBeOnTimeBottomSheetArgument {
                // Asserting the first string non-null fits the non-null cabinet, so a null read
                // throws; room may come back null.
                return CheckInWillBeOnTimeBottomSheetArgument(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CheckInWillBeOnTimeBottomSheetArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
