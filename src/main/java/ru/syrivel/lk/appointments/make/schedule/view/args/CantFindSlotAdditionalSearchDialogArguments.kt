/*
 * Carries one description string through a Parcel: writeToParcel writes it, and the nested creator
 * reads it back into a new instance. CREATOR is the static field Android's Parcelable machinery
 * looks up, so @JvmField exposes it as a plain Java static field.
 */
package ru.syrivel.lk.appointments.make.schedule.view.args

import android.os.Parcel
import android.os.Parcelable

class CantFindSlotAdditionalSearchDialogArguments(val description: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
    }

    class AdditionalSearchDialogArgumentsCreator :
        Parcelable.Creator<CantFindSlotAdditionalSearchDialogArguments> {
        override fun createFromParcel(parcel: Parcel): CantFindSlotAdditionalSearchDialogArguments {
            // The !! holds because writeToParcel always writes the non-null description.
            return CantFindSlotAdditionalSearchDialogArguments(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CantFindSlotAdditionalSearchDialogArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CantFindSlotAdditionalSearchDialogArguments> = AdditionalSearchDialogArgumentsCreator()
    }
}
