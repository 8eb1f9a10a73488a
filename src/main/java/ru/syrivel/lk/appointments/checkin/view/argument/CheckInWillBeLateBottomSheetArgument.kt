/*
 * Carries an optional cabinet string through an Android Parcel. CREATOR reads it back with
 * readString and passes it straight to the constructor.
 */
package ru.syrivel.lk.appointments.checkin.view.argument

import android.os.Parcel
import android.os.Parcelable

class CheckInWillBeLateBottomSheetArgument(val cabinet: String?) : Parcelable {

override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cabinet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInWillBeLateBottomSheetArgument> {
            override fun createFromParcel(parcel: Parcel): CheckInWillBeLateBottomSheetArgument {
                // There is no non-null assertion here, so a null cabinet written by writeToParcel
                // comes back as null, matching the nullable property.
                return CheckInWillBeLateBottomSheetArgument(parcel.readString())
            }

            override fun newArray(size: Int): Array<CheckInWillBeLateBottomSheetArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
