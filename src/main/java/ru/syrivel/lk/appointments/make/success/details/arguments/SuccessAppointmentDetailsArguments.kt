/*
 * Packs a booked appointment's id, doctor, start time, price, department, session id and discounts
 * into a Parcel and rebuilds them. Nullable fields that Parcel cannot mark as null by itself get a
 * 0/1 presence flag before the value. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package ru.syrivel.lk.appointments.make.success.details.arguments

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import ru.syrivel.lk.common.view.custom.doctor.DoctorViewMetadata
import ru.syrivel.lk.common.view.price.FormattedPriceWithInfo
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.departments.model.DepartmentModel

class SuccessAppointmentDetailsArguments(
    val id: String?,
    val doctor: DoctorViewMetadata,
    val startTime: Long,
    val price: FormattedPriceWithInfo?,
    val department: DepartmentModel?,
    val sessionId: Long?,
    val discounts: List<AppointmentDiscountInfo>?,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeString(id)
        // The doctor is written inline with no class header, so the reader must call
        // DoctorViewMetadata.CREATOR directly; this field cannot be null.
        doctor.writeToParcel(this, flags)
        writeLong(startTime)
        // The flag 0 means null; 1 is followed by the price's own inline data, which
        // FormattedPriceWithInfo.CREATOR reads back.
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            price.writeToParcel(this, flags)
        }
        // No flag here because writeParcelable stores null itself.
        writeParcelable(department, flags)
        // writeLong cannot encode null, so the flag keeps a null sessionId apart from any real
        // value.
        if (sessionId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(sessionId)
        }
        // The layout is the flag, then the count, then each element. Two discounts give 1, 2, d1,
        // d2. An empty list gives 1, 0, which is read back as an empty list, not null.
        if (discounts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(discounts.size)
            discounts.forEach { discount ->
                writeParcelable(discount, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SuccessAppointmentDetailsArguments> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = with (parcel) {
            SuccessAppointmentDetailsArguments(
                id = readString(),
                doctor = DoctorViewMetadata.CREATOR.createFromParcel(parcel),
                startTime = readLong(),
                price = if (readInt() == 0) null else FormattedPriceWithInfo.CREATOR.createFromParcel(parcel),
                department = readParcelable(SuccessAppointmentDetailsArguments::class.java.classLoader),
                sessionId = if (readInt() == 0) null else readLong(),
                discounts = if (readInt() == 0) null else {
                    // This reads the count that writeToParcel wrote after the flag.
                    val size = readInt()
                    // Elements are stored as read, including nulls
                    ArrayList<AppointmentDiscountInfo?>(size).apply {
                        repeat(size) {
                            add(readParcelable(SuccessAppointmentDetailsArguments::class.java.classLoader))
                        }
                    } as List<AppointmentDiscountInfo>
                }
            )
        }

        override fun newArray(size: Int): Array<SuccessAppointmentDetailsArguments?> {
            return arrayOfNulls(size)
        }
    }
}
