/*
 * Wraps a list of invoices together with a separate totalSize, and parcels them as totalSize, then
 * the list size, then each invoice written inline by PaymentsInvoiceModel.writeToParcel. CREATOR
 * reads them back in that order and calls PaymentsInvoiceModel.createFromParcel once per element.
 */
package ru.syrivel.lk.domain.payments.model.invoice

import android.os.Parcel
import android.os.Parcelable

data class PaymentsInvoicesListModel(
    val totalSize : Int,
    val invoices : List<PaymentsInvoiceModel>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // totalSize is stored on its own and is not derived from invoices, so the two can differ,
        // for example 25 and 10.
        dest.writeInt(totalSize)

        dest.writeInt(invoices.size)
        invoices.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PaymentsInvoicesListModel> {
        override fun createFromParcel(parcel: Parcel): PaymentsInvoicesListModel {
            return PaymentsInvoicesListModel(
                totalSize = parcel.readInt(),
                invoices = let {
                    val size = parcel.readInt()
                    val invoices = ArrayList<PaymentsInvoiceModel>(size)
                    repeat(size) {
                        invoices.add(PaymentsInvoiceModel.createFromParcel(parcel))
                    }
                    invoices
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentsInvoicesListModel?> {
            return arrayOfNulls(size)
        }
    }
}
