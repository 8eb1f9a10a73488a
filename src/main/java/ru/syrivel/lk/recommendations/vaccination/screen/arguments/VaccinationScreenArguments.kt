/*
 * Parcelable screen-arguments type with no fields: writeToParcel stores a single int, and the
 * CREATOR reads that int back, discards it and returns a new empty instance.
 */
package ru.syrivel.lk.recommendations.vaccination.screen.arguments

import android.os.Parcel
import android.os.Parcelable

class VaccinationScreenArguments private constructor() : Parcelable {

    // The argument is ignored; the class carries no data.
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VaccinationScreenArguments> {
        override fun createFromParcel(parcel: Parcel): VaccinationScreenArguments {
            // Consumes the int written by writeToParcel so the parcel's read position moves past
            // this object's data.
            parcel.readInt()
            return VaccinationScreenArguments(0)
        }

        override fun newArray(size: Int): Array<VaccinationScreenArguments?> {
            return arrayOfNulls(size)
        }
    }
}
