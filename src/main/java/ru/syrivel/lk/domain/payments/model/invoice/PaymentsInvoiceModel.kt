/*
 * Carries one invoice and flattens it into a Parcel field by field. Parcel reads are positional,
 * so writeToParcel and CREATOR.createFromParcel must keep exactly the same order. Each nullable
 * field is preceded by an int marker, 0 for null and 1 for present. Enums are stored as their
 * names. PaymentReceiptError and PaymentsInvoiceBonusModel are written inline by their own
 * writeToParcel and read back by their createFromParcel, with no class header.
 */
package ru.syrivel.lk.domain.payments.model.invoice

import android.os.Parcel
import android.os.Parcelable

import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.domain.payments.model.PaymentsDiscountTypeModel
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModelWithInvoiceData
import ru.syrivel.lk.domain.payments.model.receipt.PaymentReceiptError

data class PaymentsInvoiceModel(
    val id: Long,
    val creationDate: DateModel,
    val services: List<PaymentsServiceModelWithInvoiceData>?,
    val servicesAmount: Float,
    val totalPrice : Float,
    val priceWithoutDiscounts : Float,
    val discountAmount : Float,
    val status: InvoiceStatus?,
    val paymentReceiptError: PaymentReceiptError?,
    val discountType: PaymentsDiscountTypeModel?,
    val bonus : PaymentsInvoiceBonusModel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // writeParcelable records the object's class. The reader restores it with this class's
        // class loader and asserts that the result is non-null.
        dest.writeParcelable(creationDate, flags)

        if(services == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list is stored as a presence marker, then its size, then each element. An empty
            // list writes 1 and then 0, and it reads back as an empty list, not as null.
            dest.writeInt(services.size)
            services.forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeFloat(servicesAmount)
        dest.writeFloat(totalPrice)
        dest.writeFloat(priceWithoutDiscounts)
        dest.writeFloat(discountAmount)
        if(status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enum values are stored by name, and on reading, valueOf throws
            // IllegalArgumentException for a name that matches no constant.
            dest.writeString(status.name)
        }
        if(paymentReceiptError == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // No class header is written here, so the reader must call
            // PaymentReceiptError.createFromParcel directly at this same position.
            paymentReceiptError.writeToParcel(dest, flags)
        }
        if(discountType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(discountType.name)
        }
        if(bonus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bonus.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentsInvoiceModel> {
        override fun createFromParcel(parcel: Parcel): PaymentsInvoiceModel {
            return PaymentsInvoiceModel(
                id = parcel.readLong(),
                creationDate = parcel.readParcelable(PaymentsInvoiceModel::class.java.classLoader)!!,
                services = if(parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val services = ArrayList<PaymentsServiceModelWithInvoiceData?>(size)
                    // Exactly size elements are read. If this count disagrees with the number of
                    // elements written, every later field is read from the wrong offset.
                    repeat(size) {
                        services.add(parcel.readParcelable(PaymentsInvoiceModel::class.java.classLoader))
                    }
                    // Elements are taken as read, without a null check
                    @Suppress("UNCHECKED_CAST")
                    services as List<PaymentsServiceModelWithInvoiceData>
                },
                servicesAmount = parcel.readFloat(),
                totalPrice = parcel.readFloat(),
                priceWithoutDiscounts = parcel.readFloat(),
                discountAmount = parcel.readFloat(),
                status = if(parcel.readInt() == 0) null else InvoiceStatus.valueOf(parcel.readString()!!),
                paymentReceiptError = if(parcel.readInt() == 0) null else PaymentReceiptError.createFromParcel(parcel),
                discountType = if(parcel.readInt() == 0) null else PaymentsDiscountTypeModel.valueOf(parcel.readString()!!),
                bonus = if(parcel.readInt() == 0) null else PaymentsInvoiceBonusModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaymentsInvoiceModel?> {
            return arrayOfNulls(size)
        }
    }
}
