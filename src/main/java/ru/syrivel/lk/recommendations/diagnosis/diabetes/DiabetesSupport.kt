package ru.syrivel.lk.recommendations.diagnosis.diabetes

import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis
import unnamed.NavigationIntents

// The diabetes screen names the booking builder's and the diagnosis' members this way.

/** Write-only: the builder's category. */
internal var AppointmentBookingBuilder.categoryType: AppointmentCategoryTypeModel?
    get() = null
    set(value) { value?.let { setCategoryType(it) } }

/** The builder carries no reason id; the screen sets none (null). */
internal var AppointmentBookingBuilder.reasonId: Long?
    get() = null
    set(value) = Unit

internal fun AppointmentBookingBuilder.reason(reason: String) = apply { this.reason = reason }

/** The diagnosis' booking data: speciality, appointment type (its label) and mode (its category). */
internal val PotentialDiagnosis.Diabetes.kind get() = diagnosisBooking
internal val PotentialDiagnosis.DiagnosisBooking.categoryType get() = mode
internal val PotentialDiagnosis.DiagnosisBooking.label get() = appointmentType

internal fun NavigationIntents.openAppointment(destinations: List<DestinationData>) = makeAppointmentIntent(destinations)
