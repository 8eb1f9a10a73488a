/*
 * Makes a checkup id portable through a Parcel so it can be passed inside a Bundle, writing a
 * single long on one side and reading it back on the other.
 */
package ru.syrivel.lk.pediatrics.checkup.detail.view

import android.os.Parcel
import android.os.Parcelable

class PediatricsCheckupDetailInfoArguments(@JvmField val checkupId: Long) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PediatricsCheckupDetailInfoArguments> = ArgumentsCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads back only this one long, so any added field must be written and
        // read in the same order.
        parcel.writeLong(checkupId)
    }

    class ArgumentsCreator : Parcelable.Creator<PediatricsCheckupDetailInfoArguments> {
        override fun createFromParcel(parcel: Parcel): PediatricsCheckupDetailInfoArguments {
            return PediatricsCheckupDetailInfoArguments(parcel.readLong())
        }

        override fun newArray(size: Int): Array<PediatricsCheckupDetailInfoArguments?> {
            return arrayOfNulls(size)
        }
    }
}
