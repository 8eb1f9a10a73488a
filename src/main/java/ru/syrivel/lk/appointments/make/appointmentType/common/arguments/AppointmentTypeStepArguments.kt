/*
 * Holds the inputs for the booking step where the user picks an appointment type, and turns them
 * into the arguments for whichever screen comes next. Each converter advances the step number by
 * one and wraps the chosen type metadata into a BookingAppointmentType. The other fields are
 * passed through unchanged, and mode both tags that type and answers the base class's
 * categoryType. The instance is written to and restored from a Parcel by hand. writeToParcel and
 * ParcelCreator must therefore keep the same field order and the same null flags.
 */
package ru.syrivel.lk.appointments.make.appointmentType.common.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import ru.syrivel.lk.appointments.make.clinic.view.args.ChooseClinicArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData

import unnamed.AppointmentCategoryChecker

/**
 * Данные для шага выбора типа обращения
 */
class AppointmentTypeStepArguments(
    val currentStep: Int,
    val totalSteps: Int,
    val doctorData: AppointmentDoctorData,
    val patientData: AppointmentPatientData,
    val confirmationSource: AnalyticsEventsFactory.SuccessfulConfirmationSource,
    val analyticsEvent: GoogleAnalyticsEvent?,
    val extraAnalyticsEvent: GoogleAnalyticsEvent?,
    val movingData: MovingAppointmentData?,
    val datesRange: ScheduleDatesRangeData?,
    val bannerData: AppointmentDashboardBannerData?,
    val mode: AppointmentCategoryTypeModel,
) : AppointmentCategoryChecker(), Parcelable {

    /**
     * Makes the base class's categoryType follow this step's mode, so both always report the same
     * value.
     */
    override val categoryType: AppointmentCategoryTypeModel get() = mode

    /**
     * Формирует аргументы [ChooseClinicArguments] для экрана выбора клиники на основе текущих данных и выбранного типа обращения
     */
    fun toChooseClinicArguments(
        appointmentType: AppointmentTypeMetadata,
    ): ChooseClinicArguments {

        // Step 2 of 4 becomes id 3 with scheduleId 4. The metadata's type and label become the
        // title and detail of the booking type, which carries the same mode as the outer
        // arguments.
        return ChooseClinicArguments(
            id = currentStep + 1,
            scheduleId = totalSteps,
            doctorData = doctorData,
            patientData = patientData,
            appointmentType = BookingAppointmentType(
                title = appointmentType.type,
                detail = appointmentType.label,
                mode = mode
            ),
            confirmationSource = confirmationSource,
            primaryAnalyticsEvent = analyticsEvent,
            secondaryAnalyticsEvent = extraAnalyticsEvent,
            movingAppointmentData = movingData,
            scheduleDatesRange = datesRange,
            bannerData = bannerData,
            mode = mode
        )
    }

    /**
     * Zero reports that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Формирует аргументы [ScheduleArguments] для экрана расписания на основе текущих данных и выбранного типа обращения
     */
    fun toScheduleArguments(
        appointmentType: AppointmentTypeMetadata,
    ): ScheduleArguments {
        // Used when no clinic has been chosen yet: the clinic id is null and the clinic id list is
        // empty. The initial date is the current time when this is called, and the step advances
        // the same way, so step 2 of 4 becomes 3 of 4.
        return ScheduleArguments(
            stepNumber = currentStep + 1,
            totalStepsCount = totalSteps,
            clinicData = AppointmentClinicData(clinicId = null as Long?),
            availableClinicIds = emptyList(),
            doctorData = doctorData,
            patientData = patientData,
            appointmentType = BookingAppointmentType(
                title = appointmentType.type,
                detail = appointmentType.label,
                mode = mode
            ),
            initialDateMillis = Date().time,
            confirmationSource = confirmationSource,
            onConfirmationScreenEvent = analyticsEvent,
            confirmAppointmentEvent = extraAnalyticsEvent,
            movingAppointment = movingData,
            scheduleDatesRangeData = datesRange,
            dashboardBannerData = bannerData,
            mode = mode
        )
    }

    /**
     * The write order here must match the read order in ParcelCreator field for field, or every
     * later value will be read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(currentStep)
            writeInt(totalSteps)
            doctorData.writeToParcel(out, flags)
            patientData.writeToParcel(out, flags)
            // Enums are written by constant name, so renaming a constant makes valueOf fail for
            // any parcel written before the rename.
            writeString(confirmationSource.name)
            // Each nullable field except movingData is preceded by an int flag: 0 means absent and
            // nothing follows, 1 means the object's own data follows.
            if (analyticsEvent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                analyticsEvent.writeToParcel(out, flags)
            }
            if (extraAnalyticsEvent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                extraAnalyticsEvent.writeToParcel(out, flags)
            }
            // writeParcelable records null and the object's class itself, so no flag is written
            // here; the reader must use readParcelable to match.
            writeParcelable(movingData, flags)
            if (datesRange == null) {
                writeInt(0)
            } else {
                writeInt(1)
                datesRange.writeToParcel(out, flags)
            }
            if (bannerData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bannerData.writeToParcel(out, flags)
            }
            // Written last because createFromParcel reads mode last.
            writeString(mode.name)
        }
    }

    /**
     * Rebuilds an instance by reading the fields in exactly the order writeToParcel wrote them.
     */
    internal class ParcelCreator : Parcelable.Creator<AppointmentTypeStepArguments> {

        override fun createFromParcel(parcel: Parcel): AppointmentTypeStepArguments {
            // A null enum name fails the non-null assertion, and an unknown name makes valueOf
            // throw, so a malformed parcel raises an exception instead of returning defaults.
            return AppointmentTypeStepArguments(
                currentStep = parcel.readInt(),
                totalSteps = parcel.readInt(),
                doctorData = parcelableCreator<AppointmentDoctorData>().createFromParcel(parcel),
                patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel),
                confirmationSource = AnalyticsEventsFactory.SuccessfulConfirmationSource.valueOf(
                    parcel.readString()!!
                ),
                analyticsEvent = if (parcel.readInt() == 0) {
                    // A flag of 0 means writeToParcel found no event, and nothing else was written
                    // for this field.
                    null
                } else {
                    GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel)
                },
                extraAnalyticsEvent = if (parcel.readInt() == 0) {
                    null
                } else {
                    GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel)
                },
                movingData = parcel.readParcelable(AppointmentTypeStepArguments::class.java.classLoader),
                datesRange = if (parcel.readInt() == 0) {
                    null
                } else {
                    ScheduleDatesRangeData.CREATOR.createFromParcel(parcel)
                },
                bannerData = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<AppointmentDashboardBannerData>().createFromParcel(parcel)
                },
                mode = AppointmentCategoryTypeModel.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Returns an array of the requested size with every slot empty, for the platform to fill.
         */
        override fun newArray(size: Int): Array<AppointmentTypeStepArguments?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentTypeStepArguments> = ParcelCreator()
    }
}
