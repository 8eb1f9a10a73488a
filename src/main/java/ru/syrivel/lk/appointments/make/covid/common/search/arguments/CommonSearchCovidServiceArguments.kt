/*
 * Bundles a search step's progress counters, patient, analytics events, optional
 * moving-appointment, date-range and banner data, and category mode into one Parcelable, so a
 * search screen can receive them from a navigation Bundle and pass them on to the next step.
 */
package ru.syrivel.lk.appointments.make.covid.common.search.arguments

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData

import unnamed.AppointmentCategoryChecker

@Parcelize
class CommonSearchCovidServiceArguments(
    val currentStep: Int,
    val stepTotal: Int,
    val patientData: AppointmentPatientData,
    val confirmationSource: AnalyticsEventsFactory.SuccessfulConfirmationSource,
    val firstAnalyticsEvent: GoogleAnalyticsEvent?,
    val secondAnalyticsEvent: GoogleAnalyticsEvent?,
    val movingAppointment: MovingAppointmentData?,
    val datesRange: ScheduleDatesRangeData?,
    val bannerData: AppointmentDashboardBannerData?,
    val mode: AppointmentCategoryTypeModel,
) : Parcelable, AppointmentCategoryChecker() {

    /**
     * The getter returns mode on every read, so the category exposed through the
     * AppointmentCategoryChecker base is always the one the arguments were built with.
     */
    override val categoryType: AppointmentCategoryTypeModel get() = mode
}
