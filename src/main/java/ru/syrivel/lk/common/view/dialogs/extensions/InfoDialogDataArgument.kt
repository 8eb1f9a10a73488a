/*
 * Parcelable base for extra dialog data that holds no fields. It writes a single int marker, and
 * its creator reads that int and always returns a plain base instance.
 */
package ru.syrivel.lk.common.view.dialogs.extensions

import android.os.Parcel
import android.os.Parcelable

open class InfoDialogDataArgument : Parcelable {
    final override fun describeContents() = 0

    open override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class InfoDialogDataArgumentCreator : Parcelable.Creator<InfoDialogDataArgument> {
        override fun createFromParcel(parcel: Parcel): InfoDialogDataArgument {
            // Reads past the marker so the parcel position stays in step with writeToParcel; the
            // value itself is never checked.
            parcel.readInt()

            return InfoDialogDataArgument()
        }

        override fun newArray(size: Int): Array<InfoDialogDataArgument?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoDialogDataArgument> = InfoDialogDataArgumentCreator()
    }
}
