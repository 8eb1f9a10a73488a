/*
 * Carries the doctor name between screens as a Parcelable, writing and reading its single string
 * in matching order.
 */
package ru.syrivel.lk.statecontrol.statewrongdecription.arguments

import android.os.Parcel
import android.os.Parcelable

class StateWrongDescriptionArguments(
        val doctorName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Must keep the same field order as createFromParcel, or any added field would read back
     * shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        writeString(doctorName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StateWrongDescriptionArguments> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<StateWrongDescriptionArguments> {

        override fun createFromParcel(parcel: Parcel): StateWrongDescriptionArguments =
                StateWrongDescriptionArguments(parcel.readString())

        override fun newArray(size: Int): Array<StateWrongDescriptionArguments?> =
                arrayOfNulls(size)
    }
}
