/*
 * Carries the data the time-choosing screen needs for booking an appointment and passes it between
 * Android components as a Parcelable. writeToParcel writes the fields in one fixed sequence, and
 * Creator.createFromParcel reads them back in that same sequence. The two methods must change
 * together, because adding, removing or reordering a field in only one of them shifts every later
 * read. Nullable fields start with a 0/1 presence int, enums are stored by name, and CREATOR is
 * the entry point Android uses to rebuild the object.
 */
package ru.syrivel.lk.appointments.make.time.view.args

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData

import unnamed.AppointmentCategoryChecker
import unnamed.ParcelWriter

class TimeChooseArguments internal constructor(
    val id: Int,
    val scheduleId: Int,
    val appointmentType: BookingAppointmentType,
    val parentAppointmentId: Long?,
    val startTime: Long,
    val clinicData: AppointmentClinicData,
    val doctorData: AppointmentDoctorData,
    val patientData: AppointmentPatientData,
    val confirmationSource: AnalyticsEventsFactory.SuccessfulConfirmationSource,
    val primaryAnalyticsEvent: GoogleAnalyticsEvent?,
    val secondaryAnalyticsEvent: GoogleAnalyticsEvent?,
    val movingAppointmentData: MovingAppointmentData?,
    val scheduleDatesRangeData: ScheduleDatesRangeData,
    val bannerData: AppointmentDashboardBannerData?,
    val isRescheduling: Boolean,
    val mode: AppointmentCategoryTypeModel
) : AppointmentCategoryChecker(), Parcelable {

    /**
     * Reports mode as the category type that AppointmentCategoryChecker works from.
     */
    override val categoryType: AppointmentCategoryTypeModel get() = mode

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // region [Parcelable]

    override fun writeToParcel(out: Parcel, flags: Int) {
        // From here down, field order is the wire format, so createFromParcel must read the same
        // types in the same order.
        out.writeInt(id)
        out.writeInt(scheduleId)
        // writeParcelable writes the class name before the data, which is why the reader uses
        // readParcelable with a class loader.
        out.writeParcelable(appointmentType, flags)
        // Null becomes a single 0 int, and the reader then skips the long; any other int is
        // followed by the long value.
        when (parentAppointmentId) {
            null -> out.writeInt(0)
            else -> ParcelWriter.writeLong(out, 1, parentAppointmentId)
        }
        out.writeLong(startTime)
        // These three are written without a class-name header, so they must be read back through
        // their own creators, not readParcelable.
        clinicData.writeToParcel(out, flags)
        doctorData.writeToParcel(out, flags)
        patientData.writeToParcel(out, flags)
        // The enum is stored by its constant name, so a renamed constant makes valueOf fail for
        // parcels written under the old name.
        out.writeString(confirmationSource.name)
        if (primaryAnalyticsEvent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            primaryAnalyticsEvent.writeToParcel(out, flags)
        }
        if (secondaryAnalyticsEvent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secondaryAnalyticsEvent.writeToParcel(out, flags)
        }
        // This may be null. writeParcelable records the null itself and readParcelable returns
        // null, so no presence flag is needed.
        out.writeParcelable(movingAppointmentData, flags)
        scheduleDatesRangeData.writeToParcel(out, flags)
        if (bannerData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bannerData.writeToParcel(out, flags)
        }
        // The reader treats any nonzero value as true.
        out.writeInt(if (isRescheduling) 1 else 0)
        out.writeString(mode.name)
    }

    class Creator : Parcelable.Creator<TimeChooseArguments> {
        override fun createFromParcel(parcel: Parcel): TimeChooseArguments {
            val id = parcel.readInt()
            val scheduleId = parcel.readInt()
            val appointmentType = parcel.readParcelable<BookingAppointmentType>(
                TimeChooseArguments::class.java.classLoader
            )!!
            val parentAppointmentId = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readLong()
            }
            val startTime = parcel.readLong()
            val clinicData = parcelableCreator<AppointmentClinicData>().createFromParcel(parcel)
            val doctorData = parcelableCreator<AppointmentDoctorData>().createFromParcel(parcel)
            val patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
            // The !! and valueOf throw if the string is missing or matches no constant, so a
            // malformed parcel fails here instead of getting a default.
            val confirmationSource = AnalyticsEventsFactory.SuccessfulConfirmationSource.valueOf(parcel.readString()!!)
            // For example, a 0 here yields null and the next int read is the secondary event's
            // flag, while a 1 means a GoogleAnalyticsEvent follows.
            val primaryAnalyticsEvent = if (parcel.readInt() == 0) null else GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel)
            val secondaryAnalyticsEvent = if (parcel.readInt() == 0) null else GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel)
            val movingAppointmentData = parcel.readParcelable<MovingAppointmentData>(
                TimeChooseArguments::class.java.classLoader
            )
            val scheduleDatesRangeData = ScheduleDatesRangeData.CREATOR.createFromParcel(parcel)
            val bannerData = when (parcel.readInt()) {
                0 -> null
                else -> parcelableCreator<AppointmentDashboardBannerData>().createFromParcel(parcel)
            }
            val isRescheduling = parcel.readInt() != 0
            val mode = AppointmentCategoryTypeModel.valueOf(parcel.readString()!!)
            return TimeChooseArguments(
                id,
                scheduleId,
                appointmentType,
                parentAppointmentId,
                startTime,
                clinicData,
                doctorData,
                patientData,
                confirmationSource,
                primaryAnalyticsEvent,
                secondaryAnalyticsEvent,
                movingAppointmentData,
                scheduleDatesRangeData,
                bannerData,
                isRescheduling,
                mode
            )
        }

        override fun newArray(size: Int): Array<TimeChooseArguments?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeChooseArguments> = Creator()
    }

    // endregion
}
