/*
 * Holds no data: an instance only signals that the appointments list should switch to the past
 * tab. It parcels as a single marker int, which is read back and discarded when an instance is
 * rebuilt.
 */
package ru.syrivel.lk.appointments.list.arguments

import android.os.Parcel
import android.os.Parcelable

class AppointmentsListSwitchTabToPastArguments(): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marker value only; the class has no state of its own
        parcel.writeInt(1)
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentsListSwitchTabToPastArguments> {
        override fun createFromParcel(parcel: Parcel): AppointmentsListSwitchTabToPastArguments {
            // Consumes the marker int so the read matches what writeToParcel wrote.
            parcel.readInt()
            return AppointmentsListSwitchTabToPastArguments()
        }

        override fun newArray(size: Int): Array<AppointmentsListSwitchTabToPastArguments?> {
            return arrayOfNulls(size)
        }
    }
}
