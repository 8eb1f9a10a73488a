/*
 * Holds one payable service with its core amounts plus optional invoice extras, and parcels it as
 * a fixed sequence of values. Each optional number or enum is written as an int flag, 0 for null
 * and 1 for present, followed by the value only when present. The nested creator reads the same
 * sequence back in the same order, so writer and reader must change together.
 */
package ru.syrivel.lk.domain.payments.model

import android.os.Parcel
import android.os.Parcelable
import renrerel.kotlin.datetime.model.DateModel
import unnamed.ParcelWriter

/**
 * Core values are open so subclasses can serve them from their own storage; the extras are vars
 * defaulting to null, so callers can fill them after construction.
 */
open class PaymentsServiceModelWithInvoiceData(
    open val serviceId: Long,
    open val name: String,
    open val amount: Float,
    open val tax: Float,
    open val rate: Float,
    open val fee: Float,
    open val dueDate: DateModel? = null,
    var markup: Float? = null,
    var description: String? = null,
    var limit: Float? = null,
    var discountType: PaymentsDiscountTypeModel? = null,
    var discountValue: Float? = null,
    var reference: Long? = null,
    var bonus: Float? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are carried; being final, subclasses cannot change it.
     */
    final override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.serviceId)
        parcel.writeString(this.name)
        parcel.writeFloat(this.amount)
        parcel.writeFloat(this.tax)
        parcel.writeFloat(this.rate)
        parcel.writeFloat(this.fee)
        // No presence flag is needed here because writeParcelable itself records null, and the
        // reader uses readParcelable at the same spot.
        parcel.writeParcelable(this.dueDate, flags)
        // Example: a null markup writes only 0; a markup of 2.5 writes 1 then 2.5, and the reader
        // skips the float read when it sees 0.
        val markup: Float? = this.markup
        if (markup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(markup.toFloat())
        }
        // Description needs no flag because writeString already encodes null.
        parcel.writeString(this.description)
        val limit: Float? = this.limit
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(limit.toFloat())
        }
        val discountType: PaymentsDiscountTypeModel? = this.discountType
        if (discountType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by constant name, so renaming a constant makes older parcels fail in valueOf
            // with IllegalArgumentException.
            parcel.writeString(discountType.name)
        }
        val discountValue: Float? = this.discountValue
        if (discountValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(discountValue.toFloat())
        }
        val reference: Long? = this.reference
        if (reference == null) {
            parcel.writeInt(0)
        } else {
            // At this position the reader expects a non-zero int flag followed by the long value.
            ParcelWriter.writeLong(parcel, 1, reference.toLong())
        }
        val bonus: Float? = this.bonus
        if (bonus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(bonus.toFloat())
        }
    }

    class PaymentsServiceModelWithInvoiceDataCreator :
        Parcelable.Creator<PaymentsServiceModelWithInvoiceData> {
        /**
         * Reads strictly in write order; reading one value early or late shifts every later read
         * onto the wrong data.
         */
        override fun createFromParcel(parcel: Parcel): PaymentsServiceModelWithInvoiceData {
            val readLong: Long = parcel.readLong()
            // Name must be present; a null here throws NullPointerException.
            val readString: String = parcel.readString()!!
            val readFloat: Float = parcel.readFloat()
            val readFloat2: Float = parcel.readFloat()
            val readFloat3: Float = parcel.readFloat()
            val readFloat4: Float = parcel.readFloat()
            val readParcelable: DateModel? =
                parcel.readParcelable(PaymentsServiceModelWithInvoiceData::class.java.classLoader)
            val readInt: Int = parcel.readInt()
            // Flag 0 means the writer stored no float, so none is read.
            val readFloat5: Float? = if (readInt == 0) null else parcel.readFloat()
            val readString2: String? = parcel.readString()
            val readInt2: Int = parcel.readInt()
            val readFloat6: Float? = if (readInt2 == 0) null else parcel.readFloat()
            val readInt3: Int = parcel.readInt()
            val discountType: PaymentsDiscountTypeModel? =
                if (readInt3 == 0) null else PaymentsDiscountTypeModel.valueOf(parcel.readString()!!)
            // The discount value flag is read inline, still after the discount type and before the
            // reference flag.
            val readFloat7: Float? = if (parcel.readInt() == 0) null else parcel.readFloat()
            val readInt4: Int = parcel.readInt()
            val readLong2: Long? = if (readInt4 == 0) null else parcel.readLong()
            val readInt5: Int = parcel.readInt()
            // The bonus float, last in the parcel, is read inside the argument list, after its
            // flag was read above.
            return PaymentsServiceModelWithInvoiceData(
                readLong,
                readString,
                readFloat,
                readFloat2,
                readFloat3,
                readFloat4,
                readParcelable,
                readFloat5,
                readString2,
                readFloat6,
                discountType,
                readFloat7,
                readLong2,
                (if (readInt5 == 0) null else parcel.readFloat()) as Float?
            )
        }

        override fun newArray(size: Int): Array<PaymentsServiceModelWithInvoiceData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentsServiceModelWithInvoiceData> =
            PaymentsServiceModelWithInvoiceDataCreator()
    }
}
