/*
 * Parcelable holder of schedule, doctor and slot ids plus a nullable patient id.
 */
package ru.syrivel.lk.appointments.make.common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class AppointmentScheduleData(
    val id: Long,
    val doctorId: Long,
    val slotId: Long,
    val patientId: Long?
) : Parcelable
