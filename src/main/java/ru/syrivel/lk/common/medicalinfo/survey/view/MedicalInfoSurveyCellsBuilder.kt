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
            withSurvey = { survey.sections }
            onAnswer2 = { onAnswer.currentValue() }
            // The send button always comes after the survey sections. The description cell follows
            // it only when the description is non-empty.
            endCells {
                cell(SurveySendButtonCell())
                if (survey.description.isNotEmpty()) {
                    cell(SurveyDescriptionCell(survey.description, true))
                }
            }
        }
    }
}
