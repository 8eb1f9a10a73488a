/*
 * Wraps a single integer so it can travel through an Android Parcel. writeToParcel stores only
 * that int and CREATOR reads it back, so the write and read must stay in step if fields are added.
 */
package ru.syrivel.lk.appointments.checkin.view.argument

import android.os.Parcel
import android.os.Parcelable

class CheckInBottomSheetArgument(val value: Int) : Parcelable {

override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInBottomSheetArgument> {
            override fun createFromParcel(parcel: Parcel): CheckInBottomSheetArgument {
                return CheckInBottomSheetArgument(parcel.readInt())
            }

            override fun newArray(size: Int): Array<CheckInBottomSheetArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
