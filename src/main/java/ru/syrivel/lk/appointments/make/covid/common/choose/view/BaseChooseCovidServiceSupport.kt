package ru.syrivel.lk.appointments.make.covid.common.choose.view

import android.content.Context
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView
import ru.syrivel.lk.appointments.make.covid.common.choose.arguments.CommonChooseCovidServiceArguments
import ru.syrivel.lk.appointments.make.covid.common.search.arguments.CommonSearchCovidServiceArguments
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SuccessfulConfirmationSource
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData
import unnamed.CovidAppointmentDelegatesAdapter
import unnamed.Countable
import unnamed.DividerDecoration
import unnamed.IndexPredicate
import unnamed.attachToolbar as attachStepToolbar

// The names BaseChooseCovidServiceFragment uses, over the arguments, toolbar and list classes the build has.

/** The step number (the categories step passes its own plus one as the arguments' id). */
internal val CommonChooseCovidServiceArguments.currentStep: Int get() = id

/** The search step's arguments under the names the choice screen gives them. */
internal fun CommonSearchCovidServiceArguments(
    currentStep: Int,
    position: Int,
    patientData: AppointmentPatientData,
    source: SuccessfulConfirmationSource,
    analyticsEvent: GoogleAnalyticsEvent?,
    fallbackAnalyticsEvent: GoogleAnalyticsEvent?,
    movingAppointment: MovingAppointmentData?,
    datesRange: ScheduleDatesRangeData?,
    bannerData: AppointmentDashboardBannerData?,
    mode: AppointmentCategoryTypeModel
) = CommonSearchCovidServiceArguments(
    currentStep, position, patientData, source, analyticsEvent, fallbackAnalyticsEvent, movingAppointment, datesRange, bannerData, mode
)

/** The appointment type step's arguments under the names the choice screen gives them. */
internal fun AppointmentTypeStepArguments(
    currentStep: Int,
    position: Int,
    patientData: AppointmentPatientData,
    confirmationSource: SuccessfulConfirmationSource,
    appointmentDoctorData: AppointmentDoctorData,
    analyticsEvent: GoogleAnalyticsEvent?,
    fallbackAnalyticsEvent: GoogleAnalyticsEvent?,
    movingAppointment: MovingAppointmentData?,
    datesRange: ScheduleDatesRangeData?,
    bannerData: AppointmentDashboardBannerData?,
    mode: AppointmentCategoryTypeModel
) = AppointmentTypeStepArguments(
    currentStep, position, appointmentDoctorData, patientData, confirmationSource, analyticsEvent, fallbackAnalyticsEvent,
    movingAppointment, datesRange, bannerData, mode
)

/** The chosen service's name as the speciality the type step looks up; no doctor. */
internal fun AppointmentDoctorData(tag: String, waitingForLiveDoctor: Long?) = AppointmentDoctorData(tag, waitingForLiveDoctor)

internal fun DividerDecoration(context: Context, delegate: IndexPredicate) = DividerDecoration(context, dividerAdapter = delegate)

/** Sets the step toolbar up as the action bar; the block gets the toolbar and the action bar. */
internal fun Fragment.attachToolbar(view: MakeAppointmentToolbarView, block: (Pair<MakeAppointmentToolbarView, ActionBar>) -> Unit) =
    attachStepToolbar(view) { block(toolbar to actionBar) }

@Suppress("UNCHECKED_CAST")
internal fun CovidAppointmentDelegatesAdapter.setItems(items: List<*>) = setItems(items as List<Countable>)
