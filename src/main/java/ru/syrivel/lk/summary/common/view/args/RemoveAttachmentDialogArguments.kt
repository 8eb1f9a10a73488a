/*
 * Carries a timestamp and two date strings to the remove-attachment dialog and packs them into a
 * Parcel by hand. createFromParcel must read the fields in the same order writeToParcel writes
 * them.
 */
package ru.syrivel.lk.summary.common.view.args

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.view.dialogs.extensions.InfoDialogDataArgument

internal class RemoveAttachmentDialogArguments(
    val timestamp: Long,
    val executionDate: String,
    val uploadingDate: String,
) : InfoDialogDataArgument() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(timestamp)
        out.writeString(executionDate)
        out.writeString(uploadingDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoveAttachmentDialogArguments> {
            override fun createFromParcel(source: Parcel): RemoveAttachmentDialogArguments {
                return RemoveAttachmentDialogArguments(
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<RemoveAttachmentDialogArguments>(size)
        }
    }
}
