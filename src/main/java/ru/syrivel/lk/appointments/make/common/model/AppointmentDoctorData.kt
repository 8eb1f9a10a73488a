package ru.syrivel.lk.appointments.make.common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @param selectedDoctorId ID выбранного доктора, может быть null
 * @param selectedDoctorSpeciality должность/специализация выбранного доктора, всегда задана
 */
@Parcelize
data class AppointmentDoctorData(
    val selectedDoctorSpeciality: String,
    val selectedDoctorId: Long?
) : Parcelable
