/*
 * Assembles the medical-info survey through AppHelpers2.buildSurvey: questions from the result's
 * sections, an answer-change hook that reads onAnswer, and a footer.
 */
package ru.syrivel.lk.common.medicalinfo.survey.view

import unnamed.ApiResult
import unnamed.AppHelpers2
import unnamed.ResultSupplier
import unnamed.SurveyDescriptionCell
import unnamed.SurveySendButtonCell

class MedicalInfoSurveyCellsBuilder {

    companion object {
        @JvmStatic
        fun buildSurvey(
            survey: ApiResult.Success,
            onAnswer: ResultSupplier<Unit>,
        ) = AppHelpers2.buildSurvey {
            addQuestions { survey.sections }
            onAnswerChange { onAnswer.currentValue() }
            footer {
                onItemSelected(SurveySendButtonCell())
                // The send button cell is always passed. The description cell follows it only when
                // the description is non-empty, so an empty description leaves the button alone.
                if (survey.description.isNotEmpty()) {
                    onItemSelected(SurveyDescriptionCell(survey.description, true))
                }
            }
        }
    }
}
