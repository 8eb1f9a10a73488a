/*
 * Acts as a factory for MedicalInfoSurveyViewModel. It holds the dialog arguments and the survey
 * dependencies given at construction, and each invoke builds a fresh view model from them. Nothing
 * is cached between calls.
 */
package ru.syrivel.lk.decisions.details.survey.di

import ru.syrivel.lk.common.medicalinfo.survey.MedicalInfoSurveyDialogArguments
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyCellsBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.SurveyCellsHandler

import unnamed.AppointmentSourceProvider
import unnamed.CommonGetSurveyUseCase
import unnamed.MedicalInfoSurveyViewModel
import unnamed.ResultSource
import unnamed.ValueFunction
import unnamed.ViewModelStateStore

internal class SurveyViewModelCreator(
    val arguments: MedicalInfoSurveyDialogArguments,
    val appointmentSourceProvider: AppointmentSourceProvider,
    val zeroData: DefaultZeroDataFactory,
    val cellsHandler: SurveyCellsHandler,
    val viewModelState: ViewModelStateStore,
    val keyboardHelper: CommonGetSurveyUseCase,
    val cellsBuilder: MedicalInfoSurveyCellsBuilder,
    val onResult: ResultSource
) : ValueFunction{
    /**
     * The p1 argument is ignored. Only triggerName and dialogId come from arguments, and every
     * other parameter is passed through unchanged, so two calls yield separate instances that
     * share the same dependencies.
     */
    override fun invoke(p1: Any): MedicalInfoSurveyViewModel =
        MedicalInfoSurveyViewModel(
            triggerName = arguments.triggerName,
            dialogId = arguments.dialogId,
            appointmentSourceProvider = appointmentSourceProvider,
            zeroData = zeroData,
            cellsHandler = cellsHandler,
            viewModelState = viewModelState,
            keyboardHelper = keyboardHelper,
            cellsBuilder = cellsBuilder,
            onResult = onResult
        )
}
