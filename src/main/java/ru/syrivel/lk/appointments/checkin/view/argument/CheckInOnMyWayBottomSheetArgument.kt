/*
 * Carries a queue number through an Android Parcel as a single int, which CREATOR reads back to
 * rebuild the argument. The write and read must stay in the same order if more fields are added.
 */
package ru.syrivel.lk.appointments.checkin.view.argument

import android.os.Parcel
import android.os.Parcelable

class CheckInOnMyWayBottomSheetArgument(val queueNumber: Int) : Parcelable {

override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(queueNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInOnMyWayBottomSheetArgument> {
            override fun createFromParcel(parcel: Parcel): CheckInOnMyWayBottomSheetArgument {
                return CheckInOnMyWayBottomSheetArgument(parcel.readInt())
            }

            override fun newArray(size: Int): Array<CheckInOnMyWayBottomSheetArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
