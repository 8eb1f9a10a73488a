/*
 * A bottom-sheet cell argument that carries a display text and a
 * ContactWithUsBottomSheetArgumentType across a Parcel. writeToParcel and
 * ParcelCreator.createFromParcel must stay symmetric: the text first, then the enum name.
 */
package ru.syrivel.lk.contacts.view.argument

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.contacts.model.ContactWithUsBottomSheetArgumentType

class ContactWithUsBottomSheetCellArgument(
    override val text: String,
    @JvmField val type: ContactWithUsBottomSheetArgumentType
) : BottomSheetCellArgument(text) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // The enum is stored by name. Renaming a constant makes valueOf throw
        // IllegalArgumentException on parcels written with the old name.
        dest.writeString(type.name)
    }

    companion object {
        /**
         * The JvmField makes CREATOR a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContactWithUsBottomSheetCellArgument> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ContactWithUsBottomSheetCellArgument> {

        override fun createFromParcel(parcel: Parcel): ContactWithUsBottomSheetCellArgument {
            // Reads back in the order written. The !! throws if a null string is read.
            return ContactWithUsBottomSheetCellArgument(
                text = parcel.readString()!!,
                type = ContactWithUsBottomSheetArgumentType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ContactWithUsBottomSheetCellArgument?> {
            return arrayOfNulls(size)
        }

    }

}
