/*
 * Parcelable patient details for an appointment. The companion factory builds a placeholder that
 * keeps only the given patient type; it has id -1, an empty name and phone, no birth date and
 * isPassengerCar false.
 */
package ru.syrivel.lk.appointments.make.common.model

import android.os.Parcelable

import renrerel.kotlin.datetime.model.DateModel

import kotlinx.android.parcel.Parcelize

import ru.syrivel.lk.domain.common.patientType.PatientType

@Parcelize
class AppointmentPatientData(
    val id: Long,
    val patientFullName: String,
    val patientPhone: String,
    val birthDate: DateModel?,
    val patientType: PatientType,
    val isPassengerCar: Boolean?
) : Parcelable {

    companion object AppointmentPatientDataFactory {

        /**
         * Each call returns a new instance.
         */
        fun create(selectedPatientTypeId: PatientType) =
            AppointmentPatientData(
                id = -1L,
                patientFullName = "",
                patientPhone = "",
                birthDate = null,
                patientType = selectedPatientTypeId,
                isPassengerCar = false
            )
    }
}
