/*
 * Holds an invoice's bonus amounts and two flags, and makes them Parcelable by hand. writeToParcel
 * puts four ints in a fixed order and CREATOR reads them back in the same order, so both must
 * change together. PaymentsInvoiceModel writes and reads this object inline through these two
 * methods.
 */
package ru.syrivel.lk.domain.payments.model.invoice

import android.os.Parcel
import android.os.Parcelable

data class PaymentsInvoiceBonusModel(
    val writeOffBonus : Int,
    val chargedBonus : Int,
    val error: Boolean,
    val hasPaymentsInProcessing : Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(writeOffBonus)
        dest.writeInt(chargedBonus)
        // Booleans are stored as ints, and the reader treats any non-zero value as true, so 1
        // reads back as true and 0 as false.
        dest.writeInt(if(error) 1 else 0)
        dest.writeInt(if(hasPaymentsInProcessing) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PaymentsInvoiceBonusModel> {
        override fun createFromParcel(parcel: Parcel): PaymentsInvoiceBonusModel {
            return PaymentsInvoiceBonusModel(
                writeOffBonus = parcel.readInt(),
                chargedBonus = parcel.readInt(),
                error = parcel.readInt() != 0,
                hasPaymentsInProcessing = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentsInvoiceBonusModel?> {
            return arrayOfNulls(size)
        }
    }
}
