/*
 * Parcels a list dialog's title together with its cell arguments. The writer records the title,
 * the item count and, when items exist, the first item's class before the list. The reader follows
 * that same order, loads the items with the recorded class's class loader, and always produces the
 * BottomSheetCellArgument-typed instance.
 */
package ru.syrivel.lk.common.view.bottomsheet.arguments

import android.os.Parcel
import android.os.Parcelable

class BottomSheetListDialogArguments<T>(
    val title: String,
    val items: List<T>
) : Parcelable where T : BottomSheetCellArgument, T : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)

        // An empty list writes only the count 0, so no class follows it and the reader must test
        // the count before reading anything else.
        if (items.isEmpty()) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(items.size)
            // The element class is written so the reader can use its class loader
            parcel.writeSerializable(items.first().javaClass)
            @Suppress("UNCHECKED_CAST")
            parcel.writeList(items as List<BottomSheetCellArgument>?)
        }
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetListDialogArguments<BottomSheetCellArgument>> {
        override fun createFromParcel(parcel: Parcel): BottomSheetListDialogArguments<BottomSheetCellArgument> {
            val title = parcel.readString() ?: ""

            // For two items the reader sees 2, then the class, then the list; the count is only
            // compared with zero because readList reads its own size.
            val list = if (parcel.readInt() == 0) {
                emptyList<BottomSheetCellArgument>()
            } else {
                val c = parcel.readSerializable() as Class<*>
                mutableListOf<BottomSheetCellArgument>().apply {
                    @Suppress("UNCHECKED_CAST")
                    parcel.readList(this as MutableList<Any?>, c.classLoader)
                }
            }

            return BottomSheetListDialogArguments(
                title,
                list
            )
        }

        override fun newArray(size: Int): Array<BottomSheetListDialogArguments<BottomSheetCellArgument>?> {
            return arrayOfNulls(size)
        }
    }
}
