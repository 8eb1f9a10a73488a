/*
 * Builds the appointment survey cell list with the buildSurvey builder. Questions come from the
 * API result's sections, the header is a doctor cell made from the common data, and the footer
 * holds the send button and an optional description.
 */
package ru.syrivel.lk.appointments.survey.common.view.adapter.builder

import ru.syrivel.lk.survey.view.SurveyBuilder
import unnamed.ApiResult
import unnamed.AppointmentSurveyDoctorCell
import unnamed.SurveyDescriptionCell
import unnamed.SurveySendButtonCell
import unnamed.AppHelpers2.Companion.buildSurvey

fun buildCells(
        onAnswerChanged: () -> Unit,
        data: AppointmentSurveyCommonData,
        model: ApiResult.Success
) = buildSurvey {

    addQuestions { model.sections }

    onAnswerChange { onAnswerChanged() }

    header {
        // Null doctor name, photo URL and specialities become empty strings, so the cell always
        // gets non-null text.
        onItemSelected(
                AppointmentSurveyDoctorCell(
                        data.doctorName ?: "",
                        data.doctorPhotoUrl ?: "",
                        data.doctorSpecialities ?: "",
                        data.appointmentDate
                )
        )
    }
    footer {
        onItemSelected(SurveySendButtonCell())
        // An empty description adds no cell, leaving the send button alone in the footer.
        if (model.description.isNotEmpty()) {
            onItemSelected(SurveyDescriptionCell(model.description, true))
        }
    }

}
