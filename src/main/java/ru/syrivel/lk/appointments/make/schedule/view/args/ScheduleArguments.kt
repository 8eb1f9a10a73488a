/*
 * Carries the inputs for one schedule step of the appointment booking flow and writes its own
 * parcel format by hand. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Any field that is added, removed or
 * reordered must therefore change in both methods together. Most nullable fields are preceded by
 * an int flag, where 0 means absent and 1 means present. Lists and the set are preceded by their
 * size, and enums travel as their names.
 */
package ru.syrivel.lk.appointments.make.schedule.view.args

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SuccessfulConfirmationSource
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData

import unnamed.AppointmentCategoryChecker

/**
 * Default values apply only when the class is built in code, because createFromParcel passes every
 * field explicitly.
 */
data class ScheduleArguments(
    val stepNumber: Int,
    val totalStepsCount: Int,
    val clinicData: AppointmentClinicData,
    val availableClinicIds: List<Long>,
    val availableClinicIdsForDiscounts: List<Long> = listOf(),
    val doctorData: AppointmentDoctorData,
    val patientData: AppointmentPatientData,
    val appointmentType: BookingAppointmentType,
    val initialDateMillis: Long,
    val confirmationSource:SuccessfulConfirmationSource,
    val onConfirmationScreenEvent: GoogleAnalyticsEvent?,
    val confirmAppointmentEvent: GoogleAnalyticsEvent?,
    val movingAppointment: MovingAppointmentData?,
    val scheduleDatesRangeData: ScheduleDatesRangeData?,
    val dashboardBannerData: AppointmentDashboardBannerData? = null,
    val mode: AppointmentCategoryTypeModel,
    val isAdditionalSearchInitiated: Boolean = false,
    val availableDatesBefore: Set<DateModel>? = null,
    val isLoyaltyMember: Boolean? = false
) : AppointmentCategoryChecker(), Parcelable {

    /**
     * Reads mode on every access, so the checker base class sees the same value that is parcelled
     * as mode.name.
     */
    override val categoryType: AppointmentCategoryTypeModel get() = mode

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The sequence of writes below is the wire format that createFromParcel depends on, so any
     * mismatch shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.run {
            writeInt(stepNumber)
            writeInt(totalStepsCount)
            // Calling writeToParcel directly writes no class name, which matches the creator-based
            // read that follows in createFromParcel.
            clinicData.writeToParcel(this, i)
            // Each list writes its size before its elements, so [5, 9] becomes 2, 5, 9 and an
            // empty list writes only 0.
            writeInt(availableClinicIds.size)
            availableClinicIds.forEach { writeLong(it) }
            writeInt(availableClinicIdsForDiscounts.size)
            availableClinicIdsForDiscounts.forEach { writeLong(it) }
            doctorData.writeToParcel(this, i)
            patientData.writeToParcel(this, i)
            // writeParcelable stores the class name with the content; the reader restores it
            // through readParcelable with this class's loader.
            writeParcelable(appointmentType, i)
            writeLong(initialDateMillis)
            // Only the constant name is stored, and the reader's valueOf throws
            // IllegalArgumentException if the name matches no constant.
            writeString(confirmationSource.name)
            // Writing 0 for null and 1 before the content lets the reader decide whether to call
            // the creator at all.
            if (onConfirmationScreenEvent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                onConfirmationScreenEvent.writeToParcel(this, i)
            }
            if (confirmAppointmentEvent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                confirmAppointmentEvent.writeToParcel(this, i)
            }
            // No flag is written here because writeParcelable records null itself and
            // readParcelable returns null for it.
            writeParcelable(movingAppointment, i)
            if (scheduleDatesRangeData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Inside run, parcel and this are the same object, so this call writes to the same
                // stream.
                scheduleDatesRangeData.writeToParcel(parcel, i)
            }
            if (dashboardBannerData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                dashboardBannerData.writeToParcel(parcel, i)
            }
            writeString(mode.name)
            // Written as 1 or 0, but the reader treats any non-zero value as true.
            writeInt(if(isAdditionalSearchInitiated) 1 else 0)
            if (availableDatesBefore == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A present set writes 1, then its size, then each date. An empty set writes 1, 0,
                // which keeps it distinct from null, written as 0.
                writeInt(availableDatesBefore.size)
                availableDatesBefore.forEach { writeParcelable(it, i) }
            }
            // Three states are encoded: null as 0, false as 1, 0, and true as 1, 1.
            if (isLoyaltyMember == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeInt(if(isLoyaltyMember) 1 else 0)
            }
        }

    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleArguments> {

        /**
         * Each read mirrors one write in writeToParcel, in the same order.
         */
        override fun createFromParcel(parcel: Parcel): ScheduleArguments {
            val stepNumber = parcel.readInt()
            val totalStepsCount = parcel.readInt()
            val clinicData = parcelableCreator<AppointmentClinicData>().createFromParcel(parcel)
            val availableClinicIdsCount = parcel.readInt()
            val availableClinicIds = mutableListOf<Long>()
            // Reads exactly the number of longs given by the preceding count, so the stream stays
            // aligned for the doctor data that follows.
            repeat(availableClinicIdsCount) {
                availableClinicIds.add(parcel.readLong())
            }
            val availableClinicIdsForDiscountsCount = parcel.readInt()
            val availableClinicIdsForDiscounts = mutableListOf<Long>()
            repeat(availableClinicIdsForDiscountsCount) {
                availableClinicIdsForDiscounts.add(parcel.readLong())
            }
            val doctorData = parcelableCreator<AppointmentDoctorData>().createFromParcel(parcel)
            val patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
            // The !! throws if the parcel held null here, which writeToParcel never writes for
            // this non-null field.
            val appointmentType = parcel.readParcelable<BookingAppointmentType>(ScheduleArguments::class.java.classLoader)!!
            val initialDateMillis = parcel.readLong()
            val confirmationSource = SuccessfulConfirmationSource.valueOf(parcel.readString()!!)
            val onConfirmationScreenEvent = if (parcel.readInt() == 0) {
                null
            } else {
                GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel)
            }

            val confirmAppointmentEvent = if (parcel.readInt() == 0) {
                null
            } else {
                GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel)
            }
            // Unlike the flagged fields, this may legitimately come back null.
            val movingAppointment = parcel.readParcelable<MovingAppointmentData>(ScheduleArguments::class.java.classLoader)
            val scheduleDatesRangeData = if (parcel.readInt() == 0) {
                null
            } else {
                ScheduleDatesRangeData.CREATOR.createFromParcel(parcel)
            }
            val appointmentDashboardBannerData =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<AppointmentDashboardBannerData>().createFromParcel(parcel)
                }

            // The stored mode name is restored into a local named categoryType and passed back as
            // mode.
            val categoryType = AppointmentCategoryTypeModel.valueOf(parcel.readString()!!)

            val isAdditionalSearchInitiated = parcel.readInt() != 0

            val availableDatesBefore = if (parcel.readInt() == 0) {
                null
            } else {
                // The count is read only when the presence flag is non-zero.
                val setCount = parcel.readInt()
                mutableSetOf<DateModel>().apply {
                    repeat(setCount) {
                        add(
                            parcel.readParcelable<DateModel>(ScheduleArguments::class.java.classLoader)!!
                        )
                    }
                }
            }

            val isLoyaltyMember = if (parcel.readInt() == 0) {
                null
            } else {
                // The second int is read only when the first int marks the value as present.
                parcel.readInt() != 0
            }

            return ScheduleArguments(
                stepNumber = stepNumber,
                totalStepsCount = totalStepsCount,
                clinicData = clinicData,
                availableClinicIds = availableClinicIds,
                availableClinicIdsForDiscounts = availableClinicIdsForDiscounts,
                doctorData = doctorData,
                patientData = patientData,
                appointmentType = appointmentType,
                initialDateMillis = initialDateMillis,
                confirmationSource = confirmationSource,
                onConfirmationScreenEvent = onConfirmationScreenEvent,
                confirmAppointmentEvent = confirmAppointmentEvent,
                movingAppointment = movingAppointment,
                scheduleDatesRangeData = scheduleDatesRangeData,
                dashboardBannerData = appointmentDashboardBannerData,
                mode = categoryType,
                isAdditionalSearchInitiated = isAdditionalSearchInitiated,
                availableDatesBefore = availableDatesBefore,
                isLoyaltyMember = isLoyaltyMember
            )
        }

        /**
         * Required by Parcelable.Creator and returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<ScheduleArguments?> = arrayOfNulls(size)
    }

}
