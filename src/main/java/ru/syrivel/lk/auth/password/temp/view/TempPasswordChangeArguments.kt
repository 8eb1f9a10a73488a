/*
 * Carries one access token between Android components through a hand-written Parcelable.
 * writeToParcel stores the token as a single string, and CREATOR reads it back from the same
 * position.
 */
package ru.syrivel.lk.auth.password.temp.view

import android.os.Parcel
import android.os.Parcelable

class TempPasswordChangeArguments(
    val accessToken: String
) : Parcelable
{

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TempPasswordChangeArguments> =
            object : Parcelable.Creator<TempPasswordChangeArguments> {

                override fun createFromParcel(parcel: Parcel): TempPasswordChangeArguments {
                    // The read is forced non-null with !!, so a parcel holding a null string
                    // throws instead of producing arguments.
                    return TempPasswordChangeArguments(
                        accessToken = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<TempPasswordChangeArguments?> {
                    return arrayOfNulls(size)
                }
            }

    }
}
