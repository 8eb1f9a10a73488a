/*
 * Packs a cabinet, a queue number and an optional room into an Android Parcel in a fixed order,
 * and CREATOR reads them back in that same order to rebuild the argument.
 */
package ru.syrivel.lk.appointments.checkin.view.argument

import android.os.Parcel
import android.os.Parcelable

class CheckInArrivedBottomSheetArgument(
    val cabinet: String,
    val queueNumber: Int,
    val room: String?,
) : Parcelable {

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
        val CREATOR = object : Parcelable.Creator<CheckInArrivedBottomSheetArgument> {
            override fun createFromParcel(parcel: Parcel): CheckInArrivedBottomSheetArgument {
                // The cabinet read is asserted non-null to fit its non-null property, while room
                // may come back as null.
                return CheckInArrivedBottomSheetArgument(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CheckInArrivedBottomSheetArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
