/*
 * Models whether a user is in the loyalty program: either not connected, or a member whose
 * concrete subtypes expose a cashback percent. The base type is Parcelable, so every case can be
 * passed through an Android Parcel.
 */
package ru.syrivel.lk.domain.manzana.model

import android.os.Parcel
import android.os.Parcelable

sealed class LoyaltyProgram: Parcelable {

    object NotConnected : LoyaltyProgram() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotConnected> = object: Parcelable.Creator<NotConnected> {

            override fun createFromParcel(parcel: Parcel) = run {
                // Consumes the int written by writeToParcel so the parcel's read position matches
                // what the writer produced.
                parcel.readInt()
                NotConnected
            }

            override fun newArray(size: Int) = arrayOfNulls<NotConnected>(size)

        }

    }

    sealed class Member: LoyaltyProgram() {

        abstract val cashbackPercent: Int

    }

}
