/*
 * Parcelable arguments for the appointment cancel dialog: the appointment date, the doctor's full
 * name, the service phone and whether the appointment can be cancelled.
 */
package ru.syrivel.lk.appointments.details.arguments

import android.os.Parcel
import android.os.Parcelable

class AppointmentDetailCancelDialogArguments(
    /** Дата записи */
    val appointmentDate: String,

    /** ФИО врача */
    val doctorFullName: String,

    /** Телефон сервиса */
    val servicePhone: String,

    /** Можно ли отменить запись */
    val isCancellable: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appointmentDate)
        out.writeString(doctorFullName)
        // The flag is written as 1 or 0, between the doctor name and the phone rather than in
        // constructor order. createFromParcel must read the fields in this same order.
        out.writeInt(if (isCancellable) 1 else 0)
        out.writeString(servicePhone)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppointmentDetailCancelDialogArguments> {
            // Named arguments let the reads follow parcel order instead of constructor order. Each
            // string is asserted non-null, so a null in the parcel would throw here.
            override fun createFromParcel(parcel: Parcel) = AppointmentDetailCancelDialogArguments(
                appointmentDate = parcel.readString()!!,
                doctorFullName = parcel.readString()!!,
                isCancellable = (parcel.readInt() != 0),
                servicePhone = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<AppointmentDetailCancelDialogArguments>(size)
        }
    }
}
