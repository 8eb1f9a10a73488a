/*
 * Carries the choose-doctor step's state between screens as a Parcelable and turns it into the
 * next step's arguments. Each field is copied unchanged into the appointment-type step, with the
 * chosen doctor added and the step counter moved forward. The mode field also serves as the
 * category type for AppointmentCategoryChecker.
 */
package ru.syrivel.lk.appointments.make.doctors

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData
import unnamed.AppointmentCategoryChecker

/**
 * Only the primary constructor's properties are written to and read from the Parcel.
 */
@Parcelize
class ChooseDoctorArguments(val currentStep: Int,
                            val scheduleId: Int,
                            val patientData: AppointmentPatientData,
                            val confirmationSource: AnalyticsEventsFactory.SuccessfulConfirmationSource,
                            val firstEvent: GoogleAnalyticsEvent?,
                            val secondEvent: GoogleAnalyticsEvent?,
                            val movingAppointment: MovingAppointmentData?,
                            val datesRange: ScheduleDatesRangeData?,
                            val bannerData: AppointmentDashboardBannerData?,
                            val mode: AppointmentCategoryTypeModel) : Parcelable, AppointmentCategoryChecker() {

    /**
     * Same as the primary constructor, but bannerData is always null, for callers that have no
     * banner.
     */
    constructor(currentStep: Int,
                scheduleId: Int,
                patientData: AppointmentPatientData,
                confirmationSource: AnalyticsEventsFactory.SuccessfulConfirmationSource,
                firstEvent: GoogleAnalyticsEvent?,
                secondEvent: GoogleAnalyticsEvent?,
                movingAppointment: MovingAppointmentData?,
                datesRange: ScheduleDatesRangeData?,
                mode: AppointmentCategoryTypeModel) : this(
        currentStep, scheduleId, patientData, confirmationSource, firstEvent,
        secondEvent, movingAppointment, datesRange, null, mode
    )

    /**
     * Passes the chosen doctor's data third and advances the step by exactly one, so currentStep 2
     * yields 3; every other field, including a null banner, is passed through unchanged.
     */
    fun toStepArguments(data: AppointmentDoctorData) = AppointmentTypeStepArguments(
        currentStep + 1,
        scheduleId,
        data,
        patientData,
        confirmationSource,
        firstEvent,
        secondEvent,
        movingAppointment,
        datesRange,
        bannerData,
        mode
    )

    /**
     * Reports mode as the category, so any category checks made through AppointmentCategoryChecker
     * follow the mode passed in.
     */
    override val categoryType: AppointmentCategoryTypeModel
        get() = mode
}
