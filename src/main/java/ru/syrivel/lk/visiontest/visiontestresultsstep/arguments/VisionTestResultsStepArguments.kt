/*
 * Holds the session, result and step numbers with patient data as one Parcelable value, whose
 * Parcel code @Parcelize generates.
 */
package ru.syrivel.lk.visiontest.visiontestresultsstep.arguments

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

@Parcelize
class VisionTestResultsStepArguments(
    val sessionId: Int,
    val resultId: Int,
    val stepNumber: Int,
    val patientData: AppointmentPatientData
) : Parcelable
