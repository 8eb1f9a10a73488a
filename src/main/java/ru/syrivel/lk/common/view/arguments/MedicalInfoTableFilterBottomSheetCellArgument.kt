/*
 * Pairs a bottom-sheet cell's text with a medical info table filter type so the pair can be
 * parceled. The enum travels as its constant name and is restored with valueOf, so text must be
 * written and read first.
 */
package ru.syrivel.lk.common.view.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.medicalinfo.model.MedicalInfoTableFilterType
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

class MedicalInfoTableFilterBottomSheetCellArgument(
    override val text: String,
    val tableFilterType: MedicalInfoTableFilterType
) : BottomSheetCellArgument(text) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // A stored name that no longer matches a constant makes valueOf throw
        // IllegalArgumentException when the parcel is read.
        dest.writeString(tableFilterType.name)
    }

    class ParcelCreator : Parcelable.Creator<MedicalInfoTableFilterBottomSheetCellArgument> {

        override fun newArray(size: Int): Array<MedicalInfoTableFilterBottomSheetCellArgument?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): MedicalInfoTableFilterBottomSheetCellArgument {
            return MedicalInfoTableFilterBottomSheetCellArgument(
                source.readString()!!,
                MedicalInfoTableFilterType.valueOf(source.readString()!!)
            )
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MedicalInfoTableFilterBottomSheetCellArgument> = ParcelCreator()
    }
}
