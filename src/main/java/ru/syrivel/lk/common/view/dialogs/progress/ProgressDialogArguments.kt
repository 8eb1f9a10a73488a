/*
 * Passes a nullable title and a cancelable flag for the progress dialog through a Parcel.
 * writeToParcel writes the title and then the flag as an int, and createFromParcel reads them back
 * in that same order.
 */
package ru.syrivel.lk.common.view.dialogs.progress

import android.os.Parcel
import android.os.Parcelable

class ProgressDialogArguments(
    val title: String?,
    val cancelable: Boolean
) : Parcelable {

    class ParcelCreator : Parcelable.Creator<ProgressDialogArguments> {
        override fun createFromParcel(parcel: Parcel) = ProgressDialogArguments(
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ProgressDialogArguments>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (cancelable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressDialogArguments> = ParcelCreator()
    }
}
