/*
 * Carries eight boolean badge flags across Android Parcels. writeToParcel stores each flag as an
 * int, 1 for true and 0 for false, in order from flag1 to flag8. CREATOR rebuilds an instance by
 * reading eight ints back in that same order, so both sides must change together whenever a flag
 * is added or moved.
 */
package ru.syrivel.lk.tests.model

import android.os.Parcel
import android.os.Parcelable

class NewBadgeData(
    val badgeFlag1: Boolean,
    val badgeFlag2: Boolean,
    val badgeFlag3: Boolean,
    val badgeFlag4: Boolean,
    val badgeFlag5: Boolean,
    val badgeFlag6: Boolean,
    val badgeFlag7: Boolean,
    val badgeFlag8: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NewBadgeData> {
        /**
         * Any nonzero int reads as true, so only a stored 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel) = NewBadgeData(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<NewBadgeData?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (badgeFlag1) 1 else 0)
        out.writeInt(if (badgeFlag2) 1 else 0)
        out.writeInt(if (badgeFlag3) 1 else 0)
        out.writeInt(if (badgeFlag4) 1 else 0)
        out.writeInt(if (badgeFlag5) 1 else 0)
        out.writeInt(if (badgeFlag6) 1 else 0)
        out.writeInt(if (badgeFlag7) 1 else 0)
        out.writeInt(if (badgeFlag8) 1 else 0)
    }
}
