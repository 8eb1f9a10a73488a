/*
 * Bundles a telemed instruction with an expanded flag so both can be passed as one Parcelable.
 * writeToParcel stores the instruction first and then the flag, and
 * InstructionDetailArgumentsCreator reads them back in that same order.
 */
package ru.syrivel.lk.common.instructiotions.blockItem.view

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsModel

class InstructionDetailArguments(val instruction: TelemedInstructionsModel,
                                 val expanded: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(instruction, flags)
        // Stored as 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (expanded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstructionDetailArguments> = InstructionDetailArgumentsCreator()
    }

    class InstructionDetailArgumentsCreator : Parcelable.Creator<InstructionDetailArguments> {
        override fun createFromParcel(parcel: Parcel): InstructionDetailArguments {
            return InstructionDetailArguments(
                    parcel.readParcelable(InstructionDetailArguments::class.java.classLoader)!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InstructionDetailArguments?> {
            return arrayOfNulls(size)
        }
    }
}
