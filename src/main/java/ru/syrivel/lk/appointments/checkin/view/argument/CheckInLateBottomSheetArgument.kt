/*
 * Passes a doctor name, a queue number and an optional clinic and room through an Android Parcel.
 * writeToParcel puts the int first, unlike the constructor. createFromParcel therefore reads into
 * locals in write order before calling the constructor in its own order.
 */
package ru.syrivel.lk.appointments.checkin.view.argument

import android.os.Parcel
import android.os.Parcelable

class CheckInLateBottomSheetArgument(
    val doctorName: String,
    val queueNumber: Int,
    val clinic: String?,
    val room: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(queueNumber)
        parcel.writeString(doctorName)
        parcel.writeString(clinic)
        parcel.writeString(room)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInLateBottomSheetArgument> {
            override fun createFromParcel(parcel: Parcel): CheckInLateBottomSheetArgument {
                // Read in the same order as writeToParcel: the int comes first
                val queueNumber = parcel.readInt()
                val doctorName = parcel.readString()
                val clinic = parcel.readString()
                val room = parcel.readString()
                // If the doctor name read back is null, the assertion throws; clinic and room stay
                // nullable.
                return CheckInLateBottomSheetArgument(doctorName!!, queueNumber, clinic, room)
            }

            override fun newArray(size: Int): Array<CheckInLateBottomSheetArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
