/*
 * Carries one contract account's balance and display details as a Parcelable so it can pass
 * between Android components. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in the same order. The nested DepositConsumer list and
 * the two nullable amounts each use a count or flag that the reader checks before reading their
 * values.
 */
package ru.syrivel.lk.domain.payments.model.deposit

import android.os.Parcel
import android.os.Parcelable

/**
 * Балансы по счетам ЛС
 */
data class PaymentsDepositModel(
        // ИД счета ЛС
        val contractId: Long,
        // Текущая сумма счета
        val balanceAmount: Float,
        // Доступен ли счет для пополнения
        val availableForPayment: Boolean,
        // Тип счета
        val depositType: PaymentsDepositType,
        // ФИО плательщика по договору
        val payerFullName: String?,
        // Краткое ФИО плательщика по договору (Иванов И.И.)
        val payerShortName: String?,
        // Номер договора
        val contractNumber: String?,
        // Признак: это счет самого пользователя
        val isOwn: Boolean,
        // Признак, что контракт доступен для скачивания детализации
        val canDownloadDetails: Boolean,
        // Список ФИО пользователей, зарегистрированных по текущему ЛС
        val patients: List<DepositConsumer>,
        // Количество услуг (актуально для аванса к посещению стоматолога)
        val servicesAmount: Float?,
        // Размер предоплаты (актуально для аванса к посещению стоматолога)
        val advanceAmount: Float?,
        // Подсказка о пользователях счета
        val infoDepositUsers: String?
) : Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order here must match the read order in CREATOR.createFromParcel exactly, or every
     * later field will be read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(contractId)
            writeFloat(balanceAmount)
            // Booleans are stored as 1 or 0 and read back as != 0.
            writeInt(if (availableForPayment) 1 else 0)
            // The type is stored by constant name, so the reader's valueOf throws if the parcel
            // holds a name the enum no longer has.
            writeString(depositType.name)
            writeString(payerFullName)
            writeString(payerShortName)
            writeString(contractNumber)
            writeInt(if (isOwn) 1 else 0)
            writeInt(if (canDownloadDetails) 1 else 0)

            // The size comes first so the reader knows how many entries follow. For example, two
            // patients give 2 followed by two name strings.
            writeInt(patients.size)
            for (patient in patients)
                patient.writeToParcel(this, flags)

            // A 0 or 1 presence flag comes before the float. For example, null writes only 0,
            // while 3.5 writes 1 and then 3.5.
            if (servicesAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(servicesAmount)
            }

            if (advanceAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(advanceAmount)
            }

            writeString(infoDepositUsers)
        }
    }

    /**
     * Holds one user registered on the account, written to the parcel as a single non-null name.
     */
    class DepositConsumer(
            val fullName: String
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(fullName)
        }

        companion object CREATOR : Parcelable.Creator<DepositConsumer> {
            override fun createFromParcel(parcel: Parcel): DepositConsumer {
                // The !! throws if the parcel holds a null string here.
                return DepositConsumer(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DepositConsumer?> {
                return arrayOfNulls(size)
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<PaymentsDepositModel> {
        override fun createFromParcel(parcel: Parcel): PaymentsDepositModel {
            val contractId = parcel.readLong()
            val balanceAmount = parcel.readFloat()
            val availableForPayment = parcel.readInt() != 0
            // The !! throws if the stored name is null.
            val depositType = PaymentsDepositType.valueOf(parcel.readString()!!)
            val payerFullName = parcel.readString()
            val payerShortName = parcel.readString()
            val contractNumber = parcel.readString()
            val isOwn = parcel.readInt() != 0
            val canDownloadDetails = parcel.readInt() != 0
            val patients = arrayListOf<DepositConsumer>()
            val patientsAmount = parcel.readInt()
            // Reads exactly as many consumers as the count written before them.
            for (i in 0 until patientsAmount) {
                patients.add(DepositConsumer.CREATOR.createFromParcel(parcel))
            }
            // When the flag is 0, no float is read, which keeps the next field aligned.
            val servicesAmount = if (parcel.readInt() == 0) null else parcel.readFloat()
            val advanceAmount = if (parcel.readInt() == 0) null else parcel.readFloat()
            val infoDepositUsers = parcel.readString()

            return PaymentsDepositModel(
                    contractId, balanceAmount, availableForPayment,
                    depositType, payerFullName, payerShortName, contractNumber,
                    isOwn, canDownloadDetails, patients, servicesAmount, advanceAmount, infoDepositUsers)
        }

        override fun newArray(size: Int): Array<PaymentsDepositModel?> {
            return arrayOfNulls(size)
        }
    }
}
