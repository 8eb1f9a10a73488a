/*
 * Builds a MedicalInfoSurveyViewModel from the dialog arguments and the injected collaborators
 * whenever it is invoked as a ValueFunction. The OrderedParams passed to invoke are ignored. Each
 * call makes a new view model from the same fields, so the survey id and trigger name come only
 * from the arguments captured at construction.
 */
package ru.syrivel.lk.common.medicalinfo.survey.di

import ru.syrivel.lk.common.medicalinfo.survey.MedicalInfoSurveyDialogArguments
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyCellsBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.SurveyCellsHandler
import unnamed.AppointmentSourceProvider
import unnamed.CommonGetSurveyUseCase
import unnamed.ErrorSource
import unnamed.MedicalInfoSurveyViewModel
import unnamed.OrderedParams
import unnamed.SurveyRouter
import unnamed.ValueFunction

internal class ProvideViewModelFunction(
    val arguments: MedicalInfoSurveyDialogArguments,
    val dataSource: AppointmentSourceProvider,
    val zeroDataView: DefaultZeroDataFactory,
    val cellsHandler: SurveyCellsHandler,
    val router: SurveyRouter,
    val tracker: CommonGetSurveyUseCase,
    val cellsBuilder: MedicalInfoSurveyCellsBuilder,
    val errorHandler: ErrorSource,
) : ValueFunction {

    override fun invoke(it: OrderedParams): MedicalInfoSurveyViewModel {
        return MedicalInfoSurveyViewModel(
            arguments.triggerName, arguments.surveyId,
            dataSource, zeroDataView, cellsHandler, router,
            tracker, cellsBuilder, errorHandler,
        )
    }
}
