package ru.syrivel.lk.recommendations.diagnosis.endometriosis

import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

// The two endometriosis screens name the booking builder's and the diagnosis' members this way.

/** Write-only: the builder's subtype. */
internal var AppointmentBookingBuilder.subType: String?
    get() = subtype
    set(value) { subtype = value }

/** The screens' arguments and the diagnosis' booking data: speciality, appointment type (its label) and mode (its category). */
internal val EndometriosisArguments.recommendation get() = diagnosis
internal val PotentialDiagnosis.Endometriosis.recommendationId get() = name
internal val PotentialDiagnosis.Endometriosis.id get() = name
internal val PotentialDiagnosis.Endometriosis.info get() = diagnosisBooking
internal val PotentialDiagnosis.Endometriosis.ehr get() = diagnosisBooking
internal val PotentialDiagnosis.DiagnosisBooking.label get() = appointmentType
internal val PotentialDiagnosis.DiagnosisBooking.subtypeLabel get() = appointmentType
internal val PotentialDiagnosis.DiagnosisBooking.categoryType get() = mode
