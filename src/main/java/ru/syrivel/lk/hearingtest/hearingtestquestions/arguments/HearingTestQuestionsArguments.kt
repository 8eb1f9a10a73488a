/*
 * Parcelable wrapper that carries the patient data into the hearing test question screen.
 */
package ru.syrivel.lk.hearingtest.hearingtestquestions.arguments

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

@Parcelize
class HearingTestQuestionsArguments(
    val patientData : AppointmentPatientData
) : Parcelable
