/*
 * Carries the result of a successful payment, an optional order number and an optional payment id,
 * and parcels them as a string followed by a flagged long. The nested creator reads the string,
 * then the flag, then the long only when the flag is not 0.
 */
package ru.syrivel.lk.domain.payments.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelWriter

class SuccessPaymentOrder(
    val orderNumber: String?,
    val paymentId: Long?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null id writes only 0; otherwise the reader expects a non-zero int followed by the long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.orderNumber)
        val paymentId: Long? = this.paymentId
        if (paymentId == null) {
            parcel.writeInt(0)
        } else {
            ParcelWriter.writeLong(parcel, 1, paymentId.toLong())
        }
    }

    class SuccessPaymentOrderCreator : Parcelable.Creator<SuccessPaymentOrder> {
        override fun createFromParcel(parcel: Parcel): SuccessPaymentOrder {
            return SuccessPaymentOrder(
                parcel.readString(),
                (if (parcel.readInt() == 0) null else parcel.readLong()) as Long?
            )
        }

        override fun newArray(size: Int): Array<SuccessPaymentOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessPaymentOrder> = SuccessPaymentOrderCreator()
    }
}
