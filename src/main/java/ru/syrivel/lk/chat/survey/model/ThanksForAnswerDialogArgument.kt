/*
 * Carries one Boolean flag to the thanks dialog as a Parcelable, packed into a single int.
 */
package ru.syrivel.lk.chat.survey.model

import android.os.Parcel
import android.os.Parcelable

class ThanksForAnswerDialogArgument : Parcelable {
    val value: Boolean

    constructor(value: Boolean) {
        this.value = value
    }
    constructor() {
        value = false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The flag is written as 1 or 0. createFromParcel turns any nonzero int back into true, so
        // reading and writing must both use this one int.
        writeInt(if (value) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThanksForAnswerDialogArgument> = object : Parcelable.Creator<ThanksForAnswerDialogArgument> {
            override fun createFromParcel(source: Parcel): ThanksForAnswerDialogArgument = ThanksForAnswerDialogArgument(source.readInt() != 0)
            override fun newArray(size: Int): Array<ThanksForAnswerDialogArgument?> = arrayOfNulls(size)
        }
    }
}
