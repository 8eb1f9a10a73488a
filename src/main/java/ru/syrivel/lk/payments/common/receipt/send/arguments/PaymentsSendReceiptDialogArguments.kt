/*
 * Passes the IDs of the receipts to send through a Parcel. The list is written as its size
 * followed by each ID as a long. createFromParcel reads the size and then exactly that many longs
 * in order, and an empty list writes only 0.
 */
package ru.syrivel.lk.payments.common.receipt.send.arguments

import android.os.Parcel
import android.os.Parcelable

class PaymentsSendReceiptDialogArguments(val receipts: List<Long>) : Parcelable {

    /**
     * Returns the same list instance as receipts, with nothing copied.
     */
    val receiptIds: List<Long> get() = receipts

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(receipts.size)
        receipts.forEach {
            parcel.writeLong(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentsSendReceiptDialogArguments> {
        override fun createFromParcel(parcel: Parcel): PaymentsSendReceiptDialogArguments {
            val size = parcel.readInt()
            val receipts = ArrayList<Long>(size)
            var i = 0
            while (i != size) {
                receipts.add(parcel.readLong())
                i++
            }
            return PaymentsSendReceiptDialogArguments(receipts)
        }

        override fun newArray(size: Int): Array<PaymentsSendReceiptDialogArguments?> {
            return arrayOfNulls(size)
        }
    }
}
