/*
 * Turns a loaded questionnaire result into survey cells through the buildSurvey builder. The
 * result's items become the questions, a doctor cell heads the list and a button cell closes it. A
 * listener for each cell kind then copies one field of the question onto its cell. Only questions
 * that are AcceptedSurveyQuestion change a cell; for any other question the listener does nothing.
 */
package ru.syrivel.lk.appointments.survey.questionnaireResult.view.adapter.builder

import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCommonData
import unnamed.AcceptedSurveyQuestion
import unnamed.AppointmentSurveyDoctorCell
import unnamed.QuestionnaireResultState
import unnamed.QuestionnaireResultButtonCell
import unnamed.booleanOrFalse
import unnamed.AppHelpers2.Companion.buildSurvey
import unnamed.intOrMinusOne

object AppointmentQuestionnaireResultCellBuilder {
    @JvmStatic
    fun build(
        questionnaireResult: QuestionnaireResultState.Loaded,
        data: AppointmentSurveyCommonData
    ) = buildSurvey {
        // The items are passed inside a lambda, so they are read when the builder calls it, not at
        // this line.
        addQuestions { questionnaireResult.items }

        header {
            // Null doctor fields become empty strings, so the header cell never receives
            // null.
            onItemSelected(
                AppointmentSurveyDoctorCell(
                    doctorName = data.doctorName.orEmpty(),
                    doctorPhotoUrl = data.doctorPhotoUrl.orEmpty(),
                    doctorSpecialities = data.doctorSpecialities.orEmpty(),
                    date = data.appointmentDate
                )
            )
        }

        footer {
            onItemSelected(QuestionnaireResultButtonCell())
        }
        ratingListener = { cell, question ->
            if (question is AcceptedSurveyQuestion) {
                cell.rating = question.maxLength.intOrMinusOne()
            }
        }
        toggleListener = { cell, question ->
            if (question is AcceptedSurveyQuestion) {
                cell.answer = question.multipleChoice
            }
        }
        textListener = { cell, question ->
            if (question is AcceptedSurveyQuestion) {
                // A null placeholder gives an empty answer, not null.
                cell.answer = question.placeholder.orEmpty()
            }
        }
        checkboxListener = { cell, question ->
            if (question is AcceptedSurveyQuestion) {
                // Checkbox cells take checked from allowSkip, while button cells below take it
                // from exclusive.
                cell.checked = question.allowSkip.booleanOrFalse()
            }
        }
        multiSelectListener = { cell, question ->
            if (question is AcceptedSurveyQuestion) {
                // A null choices list becomes an empty set, and duplicates collapse: choices a, a,
                // b select two answers.
                cell.selectedAnswers = question.choices.orEmpty().toHashSet()
            }
        }
        singleSelectListener = { cell, question ->
            if (question is AcceptedSurveyQuestion) {
                // A null sortOrder becomes -1, so the cell always gets an index; a sortOrder of 2
                // selects index 2.
                cell.selectedIndex = question.sortOrder ?: -1
            }
        }
        buttonListener = { cell, question ->
            if (question is AcceptedSurveyQuestion) {
                cell.checked = question.exclusive.booleanOrFalse()
            }
        }
    }
}
