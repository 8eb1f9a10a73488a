/*
 * Holds a bottom-sheet cell's text together with a Long timestamp and flattens both into a Parcel;
 * CREATOR rebuilds the object by reading the same two fields back.
 */
package ru.syrivel.lk.common.ehrs.util

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

class EhrBottomSheetCellArgument(val timestamp: Long,
                                 override val text: String) : BottomSheetCellArgument(text) {

    /**
     * Text goes in before the timestamp, and createFromParcel reads them in that order, so both
     * methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeLong(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EhrBottomSheetCellArgument> {
            override fun createFromParcel(parcel: Parcel): EhrBottomSheetCellArgument {
                val text = parcel.readString()
                val timestamp = parcel.readLong()
                // The constructor takes the timestamp first, even though the parcel stores the
                // text first.
                return EhrBottomSheetCellArgument(timestamp, text!!)
            }

            override fun newArray(size: Int): Array<EhrBottomSheetCellArgument?> {
                return arrayOfNulls(size)
            }
        }
    }

}
