/*
 * Passes the screen's optional open source through a Parcel. The write side stores a presence int,
 * then the enum constant's name only when the source is present, and CREATOR reads them back in
 * that same order.
 */
package ru.syrivel.lk.summary.attachment.list.view.args

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

/**
 * Аргументы открытия страницы со списком вложений к итогу выставки
 */
internal class SummaryAttachmentListArguments(
    val source: AnalyticsEventsFactory.SummaryAttachmentListOpenSource?
) : Parcelable {
    /**
     * Конструктор по умолчанию
     */
    constructor() : this(source = null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (source == null) {
            // Zero marks a missing source, and nothing follows it.
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The constant's name is stored, not its position, so reordering the enum keeps working,
        // while renaming a constant makes valueOf throw when an older parcel is read.
        parcel.writeString(source.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryAttachmentListArguments> = object : Parcelable.Creator<SummaryAttachmentListArguments> {
            override fun createFromParcel(parcel: Parcel): SummaryAttachmentListArguments {
                // Any flag other than zero counts as present, and readString()!! throws if no
                // string follows it.
                return SummaryAttachmentListArguments(
                    source = if (parcel.readInt() == 0) null
                    else AnalyticsEventsFactory.SummaryAttachmentListOpenSource.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<SummaryAttachmentListArguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
