/*
 * Moves one payment page URL between components as a Parcelable; writeToParcel stores only url,
 * and the nested creator, published through the static CREATOR field, reads that single string
 * back.
 */
package ru.syrivel.lk.payments.paydialog.webview.view

import android.os.Parcel
import android.os.Parcelable

class PayWebviewArguments(val url: String) : Parcelable {
    class PayWebviewArgumentsCreator : Parcelable.Creator<PayWebviewArguments> {
        override fun createFromParcel(parcel: Parcel): PayWebviewArguments {
            // The !! throws if the parcel yields a null string, but writeToParcel always writes
            // the non-null url.
            return PayWebviewArguments(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out PayWebviewArguments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayWebviewArguments> = PayWebviewArgumentsCreator()
    }
}
