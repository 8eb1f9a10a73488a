/*
 * Parcelable pre-visit questionnaire state; trigger and reviewId may be null, but canBeReviewed
 * may not.
 */
package ru.syrivel.lk.domain.appointments.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionnaireBeforeAppointment(
    val trigger: String?,
    val canBeReviewed: Boolean,
    val reviewId: Long?
): Parcelable
