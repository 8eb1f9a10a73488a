/*
 * Parcelable carrier for the single drawable resource id the vaccination image fragment displays.
 * writeToParcel writes it as one int, and ArgumentsCreator reads that int back in the same order.
 */
package ru.syrivel.lk.pediatrics.vaccination.view.args

import android.os.Parcel
import android.os.Parcelable

class PediatricsVaccinationImageArguments(
    val imageResId: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(imageResId)
    }

    class ArgumentsCreator : Parcelable.Creator<PediatricsVaccinationImageArguments> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            PediatricsVaccinationImageArguments(
                readInt()
            )
        }

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(parcels: Int) = arrayOfNulls<PediatricsVaccinationImageArguments>(parcels)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PediatricsVaccinationImageArguments> = ArgumentsCreator()
    }

}
