/*
 * Extends the invoice-data service model with a creation date. It keeps its own copies of the core
 * values and serves them through overridden getters, so reads go to these copies rather than the
 * base fields. It replaces the base parcel layout with its own: the creation date first, then the
 * core values. Its nested creator rebuilds the object by reading them back in that same order.
 */
package ru.syrivel.lk.domain.payments.model

import android.os.Parcel
import android.os.Parcelable
import renrerel.kotlin.datetime.model.DateModel

class PaymentsServiceModel(
    val creationDate: DateModel,
    override val serviceId: Long,
    val name2: String,
    val amount2: Float,
    val tax2: Float,
    val rate2: Float,
    val fee2: Float,
    val dueDate2: DateModel?
) :
    PaymentsServiceModelWithInvoiceData(serviceId, name2, amount2, tax2, rate2, fee2, dueDate2) {
    override val fee: Float
        get() {
            return fee2
        }
    override val tax: Float
        get() {
            return tax2
        }
    override val dueDate: DateModel?
        get() {
            return dueDate2
        }
    override val amount: Float
        get() {
            return amount2
        }
    override val name: String
        get() {
            return name2
        }
    override val rate: Float
        get() {
            return rate2
        }

    /**
     * This override replaces the base layout, so a parcel of this class starts with the creation
     * date; any field added here must be written and read at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.creationDate, flags)
        parcel.writeLong(this.serviceId)
        parcel.writeString(this.name2)
        parcel.writeFloat(this.amount2)
        parcel.writeFloat(this.tax2)
        parcel.writeFloat(this.rate2)
        parcel.writeFloat(this.fee2)
        parcel.writeParcelable(this.dueDate2, flags)
    }

    class PaymentsServiceModelCreator : Parcelable.Creator<PaymentsServiceModel> {
        override fun createFromParcel(parcel: Parcel): PaymentsServiceModel {
            // Creation date and name are asserted non-null, so a parcel holding null for either
            // throws NullPointerException here; the due date may stay null.
            return PaymentsServiceModel(
                parcel.readParcelable<DateModel>(PaymentsServiceModel::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readParcelable<DateModel>(PaymentsServiceModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PaymentsServiceModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentsServiceModel> = PaymentsServiceModelCreator()
    }
}
