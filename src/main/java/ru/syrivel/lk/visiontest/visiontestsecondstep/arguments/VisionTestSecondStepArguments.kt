/*
 * A Parcelable pair of session id and patient data, whose Parcel read and write code @Parcelize
 * generates.
 */
package ru.syrivel.lk.visiontest.visiontestsecondstep.arguments

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

@Parcelize
class VisionTestSecondStepArguments(val sessionId: Int, val patientData: AppointmentPatientData) : Parcelable
