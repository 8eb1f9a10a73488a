/*
 * Holds one loyalty operation (service, amount, payment or accrual kind, date, and bonuses written
 * off and charged) and makes it Parcelable. writeToParcel and
 * OperationModelCreator.createFromParcel must use the same field order and types, or every later
 * field is misread. CREATOR exposes the creator as the static field that Android looks up.
 */
package ru.syrivel.lk.domain.manzana.model

import android.os.Parcel
import android.os.Parcelable
import renrerel.kotlin.datetime.model.DateModel

data class LoyaltyProgramOperationModel(
    val invoiceId: Long?,
    val serviceName: String,
    val serviceAmount: Int,
    val typeOperation: LoyaltyProgramTypeOperation,
    val dateOperation: DateModel,
    val writeOffBonus: Int,
    val chargedBonus: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the invoice id is present
        if (invoiceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(invoiceId)
        }
        parcel.writeString(serviceName)
        parcel.writeInt(serviceAmount)
        // Stored by constant name. The creator turns it back with valueOf, which throws
        // IllegalArgumentException for a name the enum lacks.
        parcel.writeString(typeOperation.name)
        parcel.writeParcelable(dateOperation, flags)
        parcel.writeInt(writeOffBonus)
        parcel.writeInt(chargedBonus)
    }

    class OperationModelCreator : Parcelable.Creator<LoyaltyProgramOperationModel> {
        /**
         * Reads in exactly the order written. For example, a null invoiceId wrote only a 0, so
         * readLong is skipped and the next read is serviceName.
         */
        override fun createFromParcel(parcel: Parcel) = LoyaltyProgramOperationModel(
            invoiceId = if (parcel.readInt() == 0) null else parcel.readLong(),
            serviceName = parcel.readString()!!,
            serviceAmount = parcel.readInt(),
            typeOperation = LoyaltyProgramTypeOperation.valueOf(parcel.readString()!!),
            dateOperation = parcel.readParcelable(LoyaltyProgramOperationModel::class.java.classLoader)!!,
            writeOffBonus = parcel.readInt(),
            chargedBonus = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<LoyaltyProgramOperationModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR = OperationModelCreator()
    }
}
