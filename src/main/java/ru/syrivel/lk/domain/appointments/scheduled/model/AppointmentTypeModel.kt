/*
 * Parcelable value describing an appointment type: its type key, name, description and telemed
 * flag.
 */
package ru.syrivel.lk.domain.appointments.scheduled.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppointmentTypeModel(val type: String, val name: String, val description: String, val telemed: Boolean) : Parcelable
