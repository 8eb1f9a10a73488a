package ru.syrivel.lk.appointments.make.covid.common.search.view

import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SuccessfulConfirmationSource
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData

// The names BaseSearchCovidServiceFragment uses, over the arguments class the build has.

/** The appointment type step's arguments under the names the search screen gives them. */
internal fun AppointmentTypeStepArguments(
    currentStep: Int,
    stepTotal: Int,
    doctorData: AppointmentDoctorData,
    patientData: AppointmentPatientData,
    confirmationSource: SuccessfulConfirmationSource,
    firstAnalyticsEvent: GoogleAnalyticsEvent?,
    secondAnalyticsEvent: GoogleAnalyticsEvent?,
    movingAppointment: MovingAppointmentData?,
    datesRange: ScheduleDatesRangeData?,
    bannerData: AppointmentDashboardBannerData?,
    mode: AppointmentCategoryTypeModel
) = AppointmentTypeStepArguments(
    currentStep, stepTotal, doctorData, patientData, confirmationSource, firstAnalyticsEvent, secondAnalyticsEvent, movingAppointment,
    datesRange, bannerData, mode
)
