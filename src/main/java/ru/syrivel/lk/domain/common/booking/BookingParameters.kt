/*
 * Holds optional booking search filters and moves them through an Android Parcel. The nullable
 * enums, the doctor id and the clinic list each go behind an int flag, 0 for null or 1 followed by
 * the value, because writeLong and the list loop have no null form; strings and dates handle null
 * themselves. createFromParcel reads the fields in exactly the order writeToParcel writes them, so
 * changing one side alone shifts every later read.
 */
package ru.syrivel.lk.domain.common.booking

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.Date

import ru.syrivel.lk.domain.common.patientType.PatientType

data class BookingParameters(
    val bookingType: BookingType?,
    val patientType: PatientType?,
    val doctorId: Long?,
    val speciality: String?,
    val appointmentType: String?,
    val clinicId: List<Long>?,
    val dateFrom: Date?,
    val dateTo: Date?,
    val timeFrom: String?,
    val timeTo: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (bookingType == null) writeInt(0) else {
                writeInt(1)
                // Written by constant name and restored with valueOf, which throws if no constant
                // has that name.
                writeString(bookingType.name)
            }

            if (patientType == null) writeInt(0) else {
                writeInt(1)
                writeString(patientType.name)
            }

            if (doctorId == null) writeInt(0) else {
                writeInt(1)
                writeLong(doctorId)
            }

            writeString(speciality)
            writeString(appointmentType)

            if (clinicId == null) writeInt(0) else {
                writeInt(1)
                // The count precedes the elements so the reader knows how many longs follow; for
                // example, [3, 7] writes 1, 2, 3, 7.
                writeInt(clinicId.size)
                clinicId.forEach { id ->
                    writeLong(id)
                }
            }

            // writeSerializable accepts null, so the dates need no flag.
            writeSerializable(dateFrom)
            writeSerializable(dateTo)
            writeString(timeFrom)
            writeString(timeTo)
        }
    }

    companion object CREATOR : Parcelable.Creator<BookingParameters> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            BookingParameters(
                bookingType = if (parcel.readInt() == 0) null else BookingType.valueOf(readString()!!),
                patientType = if (parcel.readInt() == 0) null else PatientType.valueOf(readString()!!),
                doctorId = if (parcel.readInt() == 0) null else readLong(),
                speciality = readString(),
                appointmentType = readString(),
                clinicId = if (parcel.readInt() == 0) null else {
                    val size = readInt()
                    // An empty list is written as 1, 0 and comes back empty rather than null.
                    ArrayList<Long>(size).apply {
                        repeat(size) {
                            add(parcel.readLong())
                        }
                    }
                },
                dateFrom = readSerializable() as Date?,
                dateTo = readSerializable() as Date?,
                timeFrom = readString(),
                timeTo = readString()
            )
        }

        override fun newArray(size: Int): Array<BookingParameters?> = arrayOfNulls(size)
    }
}
