/*
 * Carries one count between screens as a Parcelable, and writeToParcel and CREATOR must stay in
 * step: the count is written as a single int and read back as that same int.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestresults.arguments

import android.os.Parcel
import android.os.Parcelable

class LifestyleTestResultsArguments(val count: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifestyleTestResultsArguments> = object : Parcelable.Creator<LifestyleTestResultsArguments> {
            override fun createFromParcel(parcel: Parcel): LifestyleTestResultsArguments = LifestyleTestResultsArguments(parcel.readInt())
            override fun newArray(size: Int): Array<LifestyleTestResultsArguments?> = arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
    }
}
