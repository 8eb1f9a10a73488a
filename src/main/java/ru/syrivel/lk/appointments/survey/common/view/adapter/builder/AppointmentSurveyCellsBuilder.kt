package ru.syrivel.lk.appointments.survey.common.view.adapter.builder

import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.buildCells as buildSurveyCells
import unnamed.ApiResult
import unnamed.CellItem

/**
 * The appointment survey cells (this package's buildCells) as the object that the questionnaire's
 * DI hands to AppointmentQuestionnairePresenter.
 */
class AppointmentSurveyCellsBuilder {

    @Suppress("UNCHECKED_CAST")
    fun buildCells(onAnswerChanged: () -> Unit, data: AppointmentSurveyCommonData, model: ApiResult.Success): List<CellItem> =
        buildSurveyCells(onAnswerChanged, data, model) as List<CellItem>
}
