/*
 * Holds a formatted price and its information text as a Parcelable, so the pair can travel in
 * Bundles and Intents.
 */
package ru.syrivel.lk.common.view.price

import android.os.Parcel
import android.os.Parcelable

data class FormattedPriceWithInfo(val price: String, val information: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormattedPriceWithInfo> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(information)
    }

    class ParcelCreator : Parcelable.Creator<FormattedPriceWithInfo> {
        /**
         * Reads price and then information, matching the order writeToParcel writes them; a null
         * string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel) = FormattedPriceWithInfo(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<FormattedPriceWithInfo?> {
            return arrayOfNulls(size)
        }
    }
}
