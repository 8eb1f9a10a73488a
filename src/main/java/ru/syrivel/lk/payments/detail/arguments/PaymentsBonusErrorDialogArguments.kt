/*
 * Makes a single PayIntent Parcelable. writeToParcel and createFromParcel must handle the same one
 * field in the same order.
 */
package ru.syrivel.lk.payments.detail.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.payments.controller.PayIntent

class PaymentsBonusErrorDialogArguments(
    val intent: PayIntent
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(intent, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds the static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<PaymentsBonusErrorDialogArguments> {
        override fun createFromParcel(parcel: Parcel): PaymentsBonusErrorDialogArguments {
            // The class loader is needed to resolve PayIntent. The !! throws NullPointerException
            // if the parcel yields null.
            return PaymentsBonusErrorDialogArguments(
                parcel.readParcelable(PaymentsBonusErrorDialogArguments::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PaymentsBonusErrorDialogArguments?> {
            return arrayOfNulls(size)
        }
    }
}
