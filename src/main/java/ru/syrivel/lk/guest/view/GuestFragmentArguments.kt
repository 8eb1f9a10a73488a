/*
 * Carries a tab id and a back-stack flag between fragments as a Parcelable, writing and reading
 * the two fields in the same order.
 */
package ru.syrivel.lk.guest.view

import android.os.Parcel
import android.os.Parcelable

class GuestFragmentArguments(
    val tabId: Int,
    val withBackStack: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(tabId)
        // The Boolean is stored as an Int, 1 for true, and on reading any non-zero value becomes
        // true.
        writeInt(if (withBackStack) 1 else 0)
    }

    class ArgumentsCreator : Parcelable.Creator<GuestFragmentArguments> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            GuestFragmentArguments(readInt(), readInt() != 0)
        }

        override fun newArray(size: Int): Array<GuestFragmentArguments?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestFragmentArguments> = ArgumentsCreator()
    }

}
