/*
 * Carries a result's name, optional date, id and medical result type to a confidential request
 * dialog as a Parcelable. writeToParcel and ParcelableCreator.createFromParcel must handle the
 * fields in the same order: string, parcelable, long, string.
 */
package ru.syrivel.lk.analyzes.detail.view

import android.os.Parcel
import android.os.Parcelable

import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType

class ConfidentialRequestDialogArguments(
    val name: String,
    val date: DateModel?,
    val resultId: Long,
    val medicalResultType: MedicalResultType
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(date, flags)
        parcel.writeLong(resultId)
        // The enum is stored by its constant name, so renaming a MedicalResultType constant breaks
        // restoring parcels written under the old name.
        parcel.writeString(medicalResultType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfidentialRequestDialogArguments> =
            ParcelableCreator()
    }

    class ParcelableCreator : Parcelable.Creator<ConfidentialRequestDialogArguments> {
        override fun createFromParcel(parcel: Parcel): ConfidentialRequestDialogArguments =
            ConfidentialRequestDialogArguments(
                name = parcel.readString()!!,
                date = parcel.readParcelable(ConfidentialRequestDialogArguments::class.java.classLoader),
                resultId = parcel.readLong(),
                medicalResultType = MedicalResultType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<ConfidentialRequestDialogArguments?> =
            arrayOfNulls(size)
    }
}
