/*
 * Holds a booking entry's title and detail, pruned by its category mode, and parcels them by hand;
 * the Creator rebuilds each instance through the same constructor.
 */
package ru.syrivel.lk.domain.appointments.scheduled.model

import android.os.Parcel
import android.os.Parcelable

class BookingAppointmentType(title: String?, detail: String?, val mode: AppointmentCategoryTypeModel) : Parcelable {
    val detail: String?
    val title: String?
    val note: String

    init {

        val isHeader = mode == AppointmentCategoryTypeModel.DIAGNOSTIC || mode == AppointmentCategoryTypeModel.COSMETOLOGY

        // For example, a non-header mode with title "A" and detail "B" gives title "A", detail
        // null and note "B"; header modes drop the title instead.
        this.detail = if (isHeader || title == null) {
            detail
        } else {
            null
        }

        this.title = if (isHeader) {
            null
        } else {
            title
        }

        this.note = if (detail != null) {
            detail
        } else {
            ""
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Sending note in the detail slot lets the rebuilt object recover note when detail was
        // dropped.
        parcel.writeString(if (title != null && detail == null) note else detail)
        parcel.writeString(mode.name)
    }

    class Creator : Parcelable.Creator<BookingAppointmentType> {
        override fun createFromParcel(parcel: Parcel): BookingAppointmentType {
            val title = parcel.readString()
            val detail = parcel.readString()
            // Fields are read in the order written; a missing or unknown mode name throws.
            val modeName = parcel.readString()!!
            val mode = AppointmentCategoryTypeModel.valueOf(modeName)
            return BookingAppointmentType(title, detail, mode)
        }

        override fun newArray(size: Int): Array<BookingAppointmentType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
