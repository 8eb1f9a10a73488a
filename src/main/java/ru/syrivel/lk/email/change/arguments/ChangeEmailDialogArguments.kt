/*
 * Packs the change-email dialog's settings into a Parcel and back. Either email may be null. The
 * ehr id travels as a nested EhrId Parcelable, and the confirmation flag travels as an int. Fields
 * are read in the same order they are written.
 */
package ru.syrivel.lk.email.change.arguments

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.common.ehrs.model.EhrId

/**
 * Параметры для диалогового окна смены электронной почты.
 */
class ChangeEmailDialogArguments(
    val originalEmail: String?,
    val newEmail: String?,
    val ehrId: Long,
    val withConfirmation: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(originalEmail)
        writeString(newEmail)
        // Because the id is nested as EhrId, reading needs a class loader that can resolve EhrId,
        // which createFromParcel supplies.
        writeParcelable(EhrId(ehrId), flags)
        writeInt(if (withConfirmation) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangeEmailDialogArguments> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The EhrId is asserted non-null because writeToParcel always writes one, and any
                // nonzero int restores withConfirmation as true.
                return@with ChangeEmailDialogArguments(
                    originalEmail = readString(),
                    newEmail = readString(),
                    ehrId = readParcelable<EhrId>(ChangeEmailDialogArguments::class.java.classLoader)!!.value,
                    withConfirmation = readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ChangeEmailDialogArguments?>(size)
        }
    }
}
