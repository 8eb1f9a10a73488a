/*
 * Holds a bank card's id and label and parcels them as two strings; createFromParcel must read id
 * then label, matching writeToParcel, and expects both strings to be non-null.
 */
package ru.syrivel.lk.domain.bankcard.model

import android.os.Parcel
import android.os.Parcelable

data class BankCard(
    val id: String,
    val label: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(label)
        }
    }

    companion object CREATOR : Parcelable.Creator<BankCard> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            BankCard(
                id = readString()!!,
                label = readString()!!
            )
        }

        override fun newArray(size: Int): Array<BankCard?> = arrayOfNulls(size)
    }
}
