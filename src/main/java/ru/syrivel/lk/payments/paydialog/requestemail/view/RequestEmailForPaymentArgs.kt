/*
 * Wraps a PayIntent as a Parcelable so it can be stored in fragment arguments. writeToParcel
 * stores the intent as a nested parcelable, and CREATOR reads it back using this class's class
 * loader.
 */
package ru.syrivel.lk.payments.paydialog.requestemail.view

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.payments.controller.PayIntent

class RequestEmailForPaymentArgs(val intent: PayIntent) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intent, flags)
    }

    companion object CREATOR : Parcelable.Creator<RequestEmailForPaymentArgs> {
        override fun createFromParcel(parcel: Parcel): RequestEmailForPaymentArgs {
            // The non-null assertion throws if the parcel holds no PayIntent, so this read must
            // mirror writeToParcel exactly.
            return RequestEmailForPaymentArgs(
                parcel.readParcelable<PayIntent>(
                    RequestEmailForPaymentArgs::class.java.classLoader
                )!!
            )
        }

        override fun newArray(size: Int): Array<RequestEmailForPaymentArgs?> {
            return arrayOfNulls(size)
        }
    }
}
