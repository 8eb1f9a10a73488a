/*
 * Carries one nullable Boolean through a Parcel so that null, false and true all survive the trip.
 * The nested creator reads the ints back in the order writeToParcel wrote them, and CREATOR is the
 * field through which Android finds that creator.
 */
package ru.syrivel.lk.payments.lastoperations.arguments

import android.os.Parcel
import android.os.Parcelable

class PaymentsLastOperationsArguments(val flag: Boolean? = false) : Parcelable {
    /** Whether the screen resets the receipt selection once its list is shown again. */
    val refreshOnResume: Boolean? get() = flag

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence marker first, then the value itself
        if (flag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (flag) 1 else 0)
        }
    }

    class PaymentsLastOperationsArgumentsCreator : Parcelable.Creator<PaymentsLastOperationsArguments> {
        override fun createFromParcel(parcel: Parcel): PaymentsLastOperationsArguments {
            // The first readInt is the marker and the second, done only when the marker is
            // non-zero, is the value. For example, true is written as 1,1 and reads back as true,
            // while null is written as a single 0 and reads back as null.
            return PaymentsLastOperationsArguments(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PaymentsLastOperationsArguments?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentsLastOperationsArguments> = PaymentsLastOperationsArgumentsCreator()
    }
}
