/*
 * Wraps an attachment's id and name as a Parcelable so they can travel in an Android Bundle.
 * writeToParcel writes the fields and ParcelCreator reads them back, so both must use the same
 * order.
 */
package ru.syrivel.lk.summary.attachment.preview.view.args

import android.os.Parcel
import android.os.Parcelable

class SummaryAttachmentPreviewArguments(
        val attachmentId: Long,
        val attachmentName: String
) : Parcelable {

    class ParcelCreator : Parcelable.Creator<SummaryAttachmentPreviewArguments> {

        /**
         * Reads the name string first and the id second, the same order writeToParcel uses.
         * Changing one order without the other would misread the data.
         */
        override fun createFromParcel(parcel: Parcel): SummaryAttachmentPreviewArguments {
            // A null name in the parcel throws here instead of building an object.
            val attachmentName = parcel.readString()!!
            val attachmentId = parcel.readLong()
            return SummaryAttachmentPreviewArguments(
                    attachmentId,
                    attachmentName
            )
        }

        override fun newArray(size: Int): Array<SummaryAttachmentPreviewArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryAttachmentPreviewArguments> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(attachmentName)
        out.writeLong(attachmentId)
    }
}
