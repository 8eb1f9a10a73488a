/*
 * Bottom-sheet cell argument that carries a display text and a SortTypeModel. writeToParcel writes
 * the text and then the sort type as a Serializable. CREATOR reads them back in that same order,
 * so both sides must change together.
 */
package ru.syrivel.lk.common.sort

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.domain.common.sort.SortTypeModel

class SortBottomSheetCellArgument(
    override val text: String,
    val sortType: SortTypeModel
) : BottomSheetCellArgument(text) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeSerializable(sortType)
    }

    companion object CREATOR : Parcelable.Creator<SortBottomSheetCellArgument> {
        /**
         * Throws if the text was read as null or if the object read back is not a SortTypeModel.
         */
        override fun createFromParcel(parcel: Parcel): SortBottomSheetCellArgument = SortBottomSheetCellArgument(
            parcel.readString()!!,
            parcel.readSerializable() as SortTypeModel
        )

        override fun newArray(size: Int): Array<SortBottomSheetCellArgument?> {
            return arrayOfNulls(size)
        }
    }
}
