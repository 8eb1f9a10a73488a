/*
 * Carries the doctor fields shown in the survey header; @Parcelize generates its Parcelable code.
 */
package ru.syrivel.lk.chat.survey.view.adapter.builder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatSurveyData(
    val doctorName: String?,
    val doctorId: Long?,
    val doctorSpecialities: String?,
    val doctorPhotoUrl: String?,
) : Parcelable
