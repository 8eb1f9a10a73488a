/*
 * Wraps preparation metadata so it can be passed to the preparation screen as a Parcelable.
 * Writing and reading both delegate entirely to PreparationMetadata, so the parcel holds only the
 * metadata's own layout.
 */
package ru.syrivel.lk.appointments.make.success.preparation.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.success.common.PreparationMetadata

/**
 * Аргументы для экрана с информацией о подготовке к записи
 *
 * @property metadata Метаданные подготовки
 */
class SuccessAppointmentPreparationArguments(
        val metadata: PreparationMetadata
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing else is written. createFromParcel relies on this, because it reads the metadata
        // back as the whole payload.
        metadata.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = PreparationArgumentsCreator()

    }

    class PreparationArgumentsCreator : Parcelable.Creator<SuccessAppointmentPreparationArguments> {

        override fun createFromParcel(source: Parcel): SuccessAppointmentPreparationArguments {
            return SuccessAppointmentPreparationArguments(
                    PreparationMetadata.CREATOR.createFromParcel(source)
            )
        }

        /**
         * The array starts with null slots, as the Parcelable.Creator contract allows.
         */
        override fun newArray(size: Int): Array<SuccessAppointmentPreparationArguments?> = arrayOfNulls(size)

    }
}
