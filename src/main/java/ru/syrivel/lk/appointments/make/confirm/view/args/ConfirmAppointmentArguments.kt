/*
 * Carries the appointment-confirmation data between Android components by implementing Parcelable
 * by hand. writeToParcel writes the fields in a fixed order, and the CREATOR's createFromParcel
 * reads them back in exactly that order, so the two must always change together. Nullable nested
 * events and the banner are preceded by an int presence flag. Enums travel as their name strings
 * and booleans as 0 or 1 ints. The mode field also serves as the categoryType that
 * AppointmentCategoryChecker expects.
 */
package ru.syrivel.lk.appointments.make.confirm.view.args

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.common.model.AppointmentScheduleData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData
import unnamed.AppointmentCategoryChecker

/**
 * Only firstEvent, secondEvent, movingAppointment and dashboardBanner may be null; every other
 * object field is restored through a non-null assertion or a direct creator call, so a parcel
 * lacking one fails on read.
 */
class ConfirmAppointmentArguments(
    val sessionId: Int,
    val slotId: Int,
    val appointmentType: BookingAppointmentType,
    val clinicData: AppointmentClinicData,
    val doctorData: AppointmentDoctorData,
    val patientData: AppointmentPatientData,
    val scheduleData: AppointmentScheduleData,
    val confirmationSource: AnalyticsEventsFactory.SuccessfulConfirmationSource,
    val firstEvent: GoogleAnalyticsEvent?,
    val secondEvent: GoogleAnalyticsEvent?,
    val timestamp: Long,
    val movingAppointment: MovingAppointmentData?,
    val dashboardBanner: AppointmentDashboardBannerData?,
    val isFirstVisit: Boolean,
    val isPaid: Boolean,
    val mode: AppointmentCategoryTypeModel
) : AppointmentCategoryChecker(), Parcelable {

    /**
     * The category follows whatever mode was passed in or restored from the parcel.
     */
    override val categoryType: AppointmentCategoryTypeModel
        get() = mode

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmAppointmentArguments> =
            object : Parcelable.Creator<ConfirmAppointmentArguments> {
                override fun createFromParcel(parcel: Parcel): ConfirmAppointmentArguments {
                    // Each read mirrors a write in writeToParcel. For a null firstEvent only its 0
                    // flag is consumed, so the next read is secondEvent's flag.
                    return ConfirmAppointmentArguments(
                        sessionId = parcel.readInt(),
                        slotId = parcel.readInt(),
                        appointmentType = parcel.readParcelable(ConfirmAppointmentArguments::class.java.classLoader)!!,
                        clinicData = parcelableCreator<AppointmentClinicData>().createFromParcel(parcel),
                        doctorData = parcelableCreator<AppointmentDoctorData>().createFromParcel(parcel),
                        patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel),
                        scheduleData = parcelableCreator<AppointmentScheduleData>().createFromParcel(parcel),
                        confirmationSource = AnalyticsEventsFactory.SuccessfulConfirmationSource.valueOf(
                            parcel.readString()!!),
                        firstEvent = if (parcel.readInt() != 0) GoogleAnalyticsEvent
                            .CREATOR.createFromParcel(parcel) else null,
                        secondEvent = if (parcel.readInt() != 0) GoogleAnalyticsEvent
                            .CREATOR.createFromParcel(parcel) else null,
                        timestamp = parcel.readLong(),
                        movingAppointment = parcel.readParcelable(ConfirmAppointmentArguments::class.java.classLoader),
                        dashboardBanner = if (parcel.readInt() != 0) parcelableCreator<AppointmentDashboardBannerData>()
                            .createFromParcel(parcel) else null,
                        isFirstVisit = parcel.readInt() != 0,
                        isPaid = parcel.readInt() != 0,
                        mode = AppointmentCategoryTypeModel.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<ConfirmAppointmentArguments?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * This order defines the parcel layout; adding or moving a write without the matching read
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sessionId)
        parcel.writeInt(slotId)
        parcel.writeParcelable(appointmentType, flags)
        clinicData.writeToParcel(parcel, flags)
        doctorData.writeToParcel(parcel, flags)
        patientData.writeToParcel(parcel, flags)
        scheduleData.writeToParcel(parcel, flags)
        // Written by name, so renaming a SuccessfulConfirmationSource constant makes existing
        // parcels fail in valueOf with IllegalArgumentException.
        parcel.writeString(confirmationSource.name)
        // Writes 0 for null, or 1 followed by the event's own fields; the reader treats any
        // non-zero value as present.
        if (firstEvent == null) {
            parcel.writeInt(0x00)
        } else {
            parcel.writeInt(0x01)
            firstEvent.writeToParcel(parcel, flags)
        }
        if (secondEvent == null) {
            parcel.writeInt(0x00)
        } else {
            parcel.writeInt(0x01)
            secondEvent.writeToParcel(parcel, flags)
        }
        parcel.writeLong(timestamp)
        // No manual flag is needed here because writeParcelable records null itself and
        // readParcelable returns null for it.
        parcel.writeParcelable(movingAppointment, flags)
        if (dashboardBanner == null) {
            parcel.writeInt(0x00)
        } else {
            parcel.writeInt(0x01)
            dashboardBanner.writeToParcel(parcel, flags)
        }
        // Any non-zero int reads back as true.
        parcel.writeInt(if (isFirstVisit) 1 else 0)
        parcel.writeInt(if (isPaid) 1 else 0)
        parcel.writeString(mode.name)
    }

    override fun describeContents() = 0x00
}
