/*
 * Carries the online and inPerson flags through an Android Parcel as two ints, which CREATOR reads
 * back in the same order.
 */
package ru.syrivel.lk.appointments.checkin.view.argument

import android.os.Parcel
import android.os.Parcelable

class CheckInHowCheckArguments(val online: Boolean, val inPerson: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is stored as 1 or 0 and read back as true for any nonzero value, so reordering
        // these two writes would swap the flags.
        parcel.writeInt(if (online) 1 else 0)
        parcel.writeInt(if (inPerson) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInHowCheckArguments> {
            override fun createFromParcel(parcel: Parcel): CheckInHowCheckArguments {
                return CheckInHowCheckArguments(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CheckInHowCheckArguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
