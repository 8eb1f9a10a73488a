/*
 * Carries one bottom-sheet cell's text through a Parcel, written and read back as a single string.
 */
package ru.syrivel.lk.common.view.bottomsheet.arguments

import android.os.Parcel
import android.os.Parcelable

open class BottomSheetCellArgument(
    open val text: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    /**
     * Reads exactly the one string that writeToParcel writes and always builds the base class, so
     * subclasses that write more fields declare their own CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<BottomSheetCellArgument> {
        override fun createFromParcel(parcel: Parcel): BottomSheetCellArgument {
            return BottomSheetCellArgument(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BottomSheetCellArgument?> {
            return arrayOfNulls(size)
        }
    }
}
