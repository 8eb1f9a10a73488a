/*
 * Builds a chat survey from the result's sections as questions, a header with the doctor item and
 * a divider, and a footer with the send button plus an optional description. Each answer change
 * reads the header supplier's current value.
 */
package ru.syrivel.lk.chat.survey.view.adapter.builder

import unnamed.ApiResult
import unnamed.AppHelpers2
import unnamed.AppointmentHelpers
import unnamed.ChatSurveyDoctorItem
import unnamed.DividerCell
import unnamed.ResultSupplier
import unnamed.SurveyDescriptionCell
import unnamed.SurveySendButtonCell

fun build(header: ResultSupplier<Unit>, surveyData: ChatSurveyData, model: ApiResult.Success) = AppHelpers2.buildSurvey {
    addQuestions { model.sections }
    onAnswerChange { header.currentValue() }
    header {
        // Null doctor text fields become empty strings.
        onItemSelected(
            ChatSurveyDoctorItem(
                AppointmentHelpers.longOrMinusOne(surveyData.doctorId),
                surveyData.doctorName ?: "",
                surveyData.doctorSpecialities ?: "",
                surveyData.doctorPhotoUrl ?: ""
            )
        )
        onItemSelected(DividerCell())
    }
    footer {
        onItemSelected(SurveySendButtonCell())
        // The divider and description appear only when the description is non-empty.
        if (model.description.isNotEmpty()) {
            onItemSelected(DividerCell())
            onItemSelected(SurveyDescriptionCell(model.description, false))
        }
    }
}
