/*
 * Carries the arguments for the clinic-choice step of booking an appointment and hand-implements
 * Parcelable so they can be passed between Android components. writeToParcel and the CREATOR's
 * createFromParcel form a pair that must write and read every field in exactly the same order.
 * Each nullable field that lacks its own null handling is preceded by an Int flag, and enums
 * travel as their constant names. The mode value is also exposed as the categoryType that the
 * category-checking base class reads.
 */
package ru.syrivel.lk.appointments.make.clinic.view.args

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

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
import unnamed.ListIterators

class ChooseClinicArguments(
    val id: Int,
    val scheduleId: Int,
    val doctorData: AppointmentDoctorData,
    val patientData: AppointmentPatientData,
    val appointmentType: BookingAppointmentType,
    val confirmationSource: AnalyticsEventsFactory.SuccessfulConfirmationSource,
    val primaryAnalyticsEvent: GoogleAnalyticsEvent?,
    val secondaryAnalyticsEvent: GoogleAnalyticsEvent?,
    val movingAppointmentData: MovingAppointmentData?,
    val clinicIds: List<Long> = listOf(),
    val scheduleDatesRange: ScheduleDatesRangeData?,
    val bannerData: AppointmentDashboardBannerData? = null,
    val mode: AppointmentCategoryTypeModel
) : AppointmentCategoryChecker(), Parcelable {

    /**
     * The category checks from the base class see whatever mode was passed in, so mode and
     * categoryType can never differ.
     */
    override val categoryType: AppointmentCategoryTypeModel
        get() = mode

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel, so any new or reordered field
     * must change both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(scheduleId)
        // doctorData and patientData are written directly, with no null flag and no class name,
        // because they are non-null and the reader rebuilds them with their own creators.
        doctorData.writeToParcel(parcel, flags)
        patientData.writeToParcel(parcel, flags)
        // writeParcelable stores the class name ahead of the data, which is why the reader passes
        // this class's class loader.
        parcel.writeParcelable(appointmentType, flags)
        // Enums go by name, so renaming a constant makes valueOf throw when an older parcel is
        // read.
        parcel.writeString(confirmationSource.name)
        // A flag of 0 means null and nothing follows; a flag of 1 means the event's data follows,
        // and the reader checks the same flag.
        if (primaryAnalyticsEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryAnalyticsEvent.writeToParcel(parcel, flags)
        }
        if (secondaryAnalyticsEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryAnalyticsEvent.writeToParcel(parcel, flags)
        }
        // No flag is written here because writeParcelable records a null value itself.
        parcel.writeParcelable(movingAppointmentData, flags)
        // The reader takes an Int count and then that many Longs, so a list such as 3 and 7 must
        // appear as count 2 followed by 3 and 7.
        val iterator = ListIterators.writeSizeAndIterator(clinicIds, parcel)
        while (iterator.hasNext()) {
            parcel.writeLong((iterator.next() as Number).toLong())
        }
        if (scheduleDatesRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scheduleDatesRange.writeToParcel(parcel, flags)
        }
        if (bannerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bannerData.writeToParcel(parcel, flags)
        }
        // The mode is written last as its name and is read last.
        parcel.writeString(mode.name)
    }

    companion object CREATOR : Parcelable.Creator<ChooseClinicArguments> {
        /**
         * The !! operators throw if the parcel lacks the appointment type or either enum name.
         */
        override fun createFromParcel(parcel: Parcel): ChooseClinicArguments {
            return ChooseClinicArguments(
                parcel.readInt(),
                parcel.readInt(),
                parcelableCreator<AppointmentDoctorData>().createFromParcel(parcel),
                parcelableCreator<AppointmentPatientData>().createFromParcel(parcel),
                parcel.readParcelable<BookingAppointmentType>(ChooseClinicArguments::class.java.classLoader)!!,
                AnalyticsEventsFactory.SuccessfulConfirmationSource.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel)
                },
                parcel.readParcelable<MovingAppointmentData>(ChooseClinicArguments::class.java.classLoader),
                MutableList(parcel.readInt()) { parcel.readLong() },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ScheduleDatesRangeData.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<AppointmentDashboardBannerData>().createFromParcel(parcel)
                },
                AppointmentCategoryTypeModel.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ChooseClinicArguments?> {
            return arrayOfNulls(size)
        }
    }
}
