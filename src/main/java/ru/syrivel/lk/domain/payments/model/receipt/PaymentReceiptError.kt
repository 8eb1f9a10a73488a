/*
 * Carries a title and a message for a payment receipt error and flattens both into an Android
 * Parcel so the pair can be passed between components.
 */
package ru.syrivel.lk.domain.payments.model.receipt

import android.os.Parcel
import android.os.Parcelable

data class PaymentReceiptError(
    val title: String,
    val message: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentReceiptError> {
        /**
         * Reads the two strings in the order writeToParcel wrote them, title then message; a null
         * string read fails at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): PaymentReceiptError {
            return PaymentReceiptError(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentReceiptError?> {
            return arrayOfNulls(size)
        }
    }
}
