/*
 * Holds the session id, step number and patient data passed to the third-step info screen as a
 * Parcelable bundle argument.
 */
package ru.syrivel.lk.visiontest.visiontestthirdstepinfo.arguments

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

@Parcelize
class VisionTestThirdStepInfoArguments(
    val sessionId: Int,
    val stepNumber: Int,
    val patientData: AppointmentPatientData
) : Parcelable
