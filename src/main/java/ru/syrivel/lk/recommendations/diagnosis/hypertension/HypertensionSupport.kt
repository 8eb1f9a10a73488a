package ru.syrivel.lk.recommendations.diagnosis.hypertension

import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

// The hypertension screen names the booking builder's and the diagnosis' members this way.

internal fun AppointmentBookingBuilder.categoryType(type: AppointmentCategoryTypeModel) = setCategoryType(type)

internal fun AppointmentBookingBuilder.buildWithSuspendedPatientId() = build()

/** The diagnosis' booking data: speciality and mode (its category). */
internal val PotentialDiagnosis.Hypertension.details get() = diagnosisBooking
internal val PotentialDiagnosis.DiagnosisBooking.categoryType get() = mode
