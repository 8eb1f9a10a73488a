/*
 * Holds optional booking filters for a story and moves them across a Parcel by hand. writeToParcel
 * writes the fields in a fixed order, and BookingParamsCreator.createFromParcel reads them back in
 * exactly that order, so the two methods must change together. Enum fields travel as their names
 * and are rebuilt with valueOf. The clinic list travels as a count followed by its longs. CREATOR
 * exposes the creator to Android's Parcelable lookup.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.common.patientType.PatientType

data class StoryBookingParams(
    val mode: AppointmentCategoryTypeModel? = null,
    val speciality: String? = null,
    val type: BookingAppointmentType? = null,
    val doctorId: Long? = null,
    val clinicIds: List<Long>? = null,
    val dateFrom: Date? = null,
    val dateTo: Date? = null,
    val timeFrom: String? = null,
    val timeTo: String? = null,
    val banner: AppointmentDashboardBannerData? = null,
    val patientType: PatientType? = null
) : Parcelable {
    /** A booking of [selectedAppointmentType] in [type] mode for the speciality [title]. */
    constructor(type: AppointmentCategoryTypeModel, title: String, selectedAppointmentType: BookingAppointmentType) :
        this(mode = type, speciality = title, type = selectedAppointmentType)

    override fun describeContents(): Int = 0

    /**
     * mode, doctorId, clinicIds, banner and patientType each get a presence int of 0 or 1, and the
     * reader checks it before reading the value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (mode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(mode.name)
        }
        // No presence int here, because writeString stores null itself. The same holds for type,
        // the two dates and the two times below.
        out.writeString(speciality)
        out.writeParcelable(type, flags)
        if (doctorId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(doctorId)
        }
        if (clinicIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes first so that the reader knows how many longs follow. For example, [3,
            // 7] writes 1, 2, 3, 7.
            out.writeInt(clinicIds.size)
            for (clinicId in clinicIds) {
                out.writeLong(clinicId)
            }
        }
        // Dates use Java serialization and are cast back to Date? when read, so a null date
        // round-trips as null.
        out.writeSerializable(dateFrom)
        out.writeSerializable(dateTo)
        out.writeString(timeFrom)
        out.writeString(timeTo)
        if (banner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeParcelable(banner, flags)
        }
        if (patientType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(patientType.name)
        }
    }

    class BookingParamsCreator : Parcelable.Creator<StoryBookingParams> {
        /**
         * Each argument is read in the order writeToParcel wrote it. valueOf throws
         * IllegalArgumentException on a name that is not in the enum. The !! relies on a 1 flag
         * always being followed by a name.
         */
        override fun createFromParcel(parcel: Parcel): StoryBookingParams = StoryBookingParams(
            mode = if (parcel.readInt() == 0) null else AppointmentCategoryTypeModel.valueOf(parcel.readString()!!),
            speciality = parcel.readString(),
            type = parcel.readParcelable(StoryBookingParams::class.java.classLoader),
            doctorId = if (parcel.readInt() == 0) null else parcel.readLong(),
            clinicIds = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readLong() },
            dateFrom = parcel.readSerializable() as Date?,
            dateTo = parcel.readSerializable() as Date?,
            timeFrom = parcel.readString(),
            timeTo = parcel.readString(),
            banner = if (parcel.readInt() == 0) null else parcel.readParcelable(StoryBookingParams::class.java.classLoader),
            patientType = if (parcel.readInt() == 0) null else PatientType.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int): Array<out StoryBookingParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryBookingParams> = BookingParamsCreator()
    }
}
