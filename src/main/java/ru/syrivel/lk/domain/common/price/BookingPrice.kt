/*
 * Carries an optional amount and a currency through a Parcel, writing an int flag before the
 * amount so a null amount survives the round trip.
 */
package ru.syrivel.lk.domain.common.price

import android.os.Parcel
import android.os.Parcelable

class BookingPrice(
    val amount: Double?,
    val currency: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BookingPrice> {
        override fun createFromParcel(parcel: Parcel): BookingPrice = with(parcel) {
            // A flag of 0 means no double follows; amount 1500.0 is written as 1, 1500.0, then the
            // currency.
            val amount = if (readInt() == 0) {
                null
            } else {
                readDouble()
            }
            BookingPrice(amount, readString())
        }

        override fun newArray(size: Int): Array<BookingPrice?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The let block yields Unit, which is non-null, so writeInt(0) runs only when amount is
        // null.
        amount?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        writeString(currency)
        Unit
    }
}
