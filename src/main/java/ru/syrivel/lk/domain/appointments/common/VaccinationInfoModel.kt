/*
 * Parcelable vaccination text block whose title, details and note may each be null.
 */
package ru.syrivel.lk.domain.appointments.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VaccinationInfoModel(
    val title: String?,
    val details: String?,
    val note: String?
) : Parcelable
