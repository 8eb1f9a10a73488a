/*
 * Parcelable post-appointment survey state: a nullable trigger and a required review flag.
 */
package ru.syrivel.lk.domain.appointments.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SurveyAfterAppointment(
    val trigger: String?,
    val canBeReviewed: Boolean
): Parcelable
