/*
 * Passes the upload source and an optional attachment count to a dialog through a hand-written
 * Parcel.
 */
package ru.syrivel.lk.summary.common.view.args

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.extensions.InfoDialogDataArgument

internal class SummaryAttachmentUploadArguments(
    val source: AnalyticsEventsFactory.SummaryUploadAttachmentsSource,
    val attachmentCount: Int?,
) : InfoDialogDataArgument() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name. valueOf on the read side throws IllegalArgumentException
        // if the name matches no constant.
        out.writeString(source.name)
        val attachmentCount = this.attachmentCount
        // Presence flag first, then the value if present
        if (attachmentCount == null) {
            // Null is written as the single flag 0, and 5 as flag 1 followed by 5.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(attachmentCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SummaryAttachmentUploadArguments> {
            override fun createFromParcel(source: Parcel): SummaryAttachmentUploadArguments {
                return SummaryAttachmentUploadArguments(
                    source = AnalyticsEventsFactory.SummaryUploadAttachmentsSource.valueOf(source.readString()!!),
                    attachmentCount = when (source.readInt()) {
                         0 -> null
                        else -> source.readInt()
                    },
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<SummaryAttachmentUploadArguments>(size)
        }
    }
}
