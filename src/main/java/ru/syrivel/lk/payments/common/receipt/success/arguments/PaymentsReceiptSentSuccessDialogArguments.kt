/*
 * Carries a receipts-sent dialog's title, message and receipt ids through a Parcel so the dialog
 * can rebuild them. writeToParcel writes the id count, then each id, then the title and the
 * message. ArgumentsCreator reads them back in that same order, so the two methods must change
 * together.
 */
package ru.syrivel.lk.payments.common.receipt.success.arguments

import android.os.Parcel
import android.os.Parcelable

class PaymentsReceiptSentSuccessDialogArguments(
    val title: String,
    val message: String,
    val receipts: List<Long>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentsReceiptSentSuccessDialogArguments> = ArgumentsCreator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The count comes first so the reader knows how many longs follow. For example, ids [5, 9]
        // are written as 2, 5, 9.
        writeInt(receipts.size)
        receipts.forEach {
            writeLong(it)
        }
        writeString(title)
        writeString(message)
    }

    class ArgumentsCreator : Parcelable.Creator<PaymentsReceiptSentSuccessDialogArguments> {

        override fun createFromParcel(source: Parcel): PaymentsReceiptSentSuccessDialogArguments {
            val receiptsCount = source.readInt()
            val receipts = ArrayList<Long>(receiptsCount)
            for (i in 0 until receiptsCount) {
                receipts.add(source.readLong())
            }
            // readString returns a nullable value, and !! asserts it is not null. This matches the
            // non-null strings written above.
            return PaymentsReceiptSentSuccessDialogArguments(
                title = source.readString()!!,
                message = source.readString()!!,
                receipts = receipts
            )
        }

        override fun newArray(size: Int): Array<PaymentsReceiptSentSuccessDialogArguments?> =
            arrayOfNulls(size)
    }

}
