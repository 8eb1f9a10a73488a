/*
 * Packs a description and a Reason into a Parcel as two strings, description first and then the
 * enum constant name, and the nested creator reads them back in that same order to rebuild the
 * argument.
 */
package ru.syrivel.lk.appointments.make.schedule.view.args

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

class CantFindSlotReasonBottomSheetArgument(val description: String, val reason: Reason) :
    BottomSheetCellArgument(description) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        // The reason is stored by name, so CLINIC, for example, travels as the text CLINIC and is
        // restored by Reason.valueOf.
        out.writeString(reason.name)
    }

    enum class Reason {
        DOCTOR,
        SPECIALITY,
        CLINIC
    }

    class ReasonBottomSheetArgumentCreator : Parcelable.Creator<CantFindSlotReasonBottomSheetArgument> {

        override fun createFromParcel(parcel: Parcel): CantFindSlotReasonBottomSheetArgument {
            // valueOf throws IllegalArgumentException if the name matches no Reason constant.
            return CantFindSlotReasonBottomSheetArgument(parcel.readString()!!, Reason.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<CantFindSlotReasonBottomSheetArgument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CantFindSlotReasonBottomSheetArgument> = ReasonBottomSheetArgumentCreator()
    }
}
