/*
 * Carries one canMove flag through an Android Parcel, where writeToParcel stores it as the int 1
 * or 0.
 */
package ru.syrivel.lk.appointments.checkin.view.argument

import android.os.Parcel
import android.os.Parcelable

class CheckInMoveOrCancelDialogArgument(val canMove: Boolean) : Parcelable {

override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canMove) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInMoveOrCancelDialogArgument> {
            override fun createFromParcel(parcel: Parcel): CheckInMoveOrCancelDialogArgument {
                // Any nonzero int reads back as true, so only the 0 written for false gives
                // canMove = false.
                return CheckInMoveOrCancelDialogArgument(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CheckInMoveOrCancelDialogArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
