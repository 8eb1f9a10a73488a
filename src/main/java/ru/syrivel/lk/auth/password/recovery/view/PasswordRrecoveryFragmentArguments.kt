/*
 * Wraps the phone number for password recovery so it can travel in a Parcel, written and read back
 * as a single string.
 */
package ru.syrivel.lk.auth.password.recovery.view

import android.os.Parcel
import android.os.Parcelable

class PasswordRrecoveryFragmentArguments(
    val phoneNumber: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(phoneNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PasswordRrecoveryFragmentArguments> {
        /**
         * Throws if no string is read here, because phoneNumber cannot be null.
         */
        override fun createFromParcel(parcel: Parcel) = PasswordRrecoveryFragmentArguments(
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<PasswordRrecoveryFragmentArguments>(size)
    }
}
