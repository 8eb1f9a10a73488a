/*
 * Holds a from/to pair of Long values and passes it through an Android Parcel by writing and
 * reading both in one fixed order.
 */
package ru.syrivel.lk.domain.referrals.detail.model

import android.os.Parcel
import android.os.Parcelable

data class ReferralPriceModel(
    val from: Long,
    val to: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(from)
        parcel.writeLong(to)
    }

    companion object CREATOR : Parcelable.Creator<ReferralPriceModel> {
        /**
         * Named arguments are evaluated in the order written, so from is read before to, which
         * matches writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ReferralPriceModel =
            ReferralPriceModel(from = parcel.readLong(), to = parcel.readLong())

        override fun newArray(size: Int): Array<ReferralPriceModel?> = arrayOfNulls(size)
    }
}
