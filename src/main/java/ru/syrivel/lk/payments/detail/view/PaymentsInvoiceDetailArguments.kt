/*
 * Carries the invoice id and optional bonus and loyalty data to the detail screen through a
 * Parcel. writeToParcel and CREATOR must use the same order: id, bonusApplied as 1 or 0, a 1/0
 * presence marker followed by LoyaltyInfo written inline, then bonusModel.
 */
package ru.syrivel.lk.payments.detail.view

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.payments.list.model.LoyaltyInfo

class PaymentsInvoiceDetailArguments(
    val id: Long,
    val bonusApplied: Boolean = false,
    val loyaltyInfo: LoyaltyInfo? = null,
    val bonusModel: PaymentsInvoiceBonusModel? = null
) : Parcelable {
    /** The invoice shown. */
    val invoiceId: Long get() = id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeInt(if (bonusApplied) 1 else 0)
        // After a marker of 1, LoyaltyInfo's own fields follow with no type name, which is why
        // createFromParcel calls LoyaltyInfo.CREATOR directly.
        if (loyaltyInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            loyaltyInfo.writeToParcel(parcel, flags)
        }
        // This call records the type so that readParcelable can rebuild it with this class's
        // loader; a null bonusModel reads back as null.
        writeParcelable(bonusModel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentsInvoiceDetailArguments> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                PaymentsInvoiceDetailArguments(
                    id = readLong(),
                    bonusApplied = readInt() != 0,
                    loyaltyInfo = if (readInt() == 0) null else LoyaltyInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    bonusModel = readParcelable(PaymentsInvoiceDetailArguments::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<PaymentsInvoiceDetailArguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
