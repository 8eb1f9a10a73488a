/*
 * Builds an AppointmentSurveyModel from dependencies fixed at construction. Each call therefore
 * passes the same arguments, state holder, tracker, handlers and callback instances to the model
 * it returns.
 */
package ru.syrivel.lk.appointments.survey.survey.di

import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCellsBuilder
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.SurveyCellsHandler
import unnamed.AppointmentSurveyCellViewHolderFactory
import unnamed.AppointmentSurveyModel
import unnamed.GetSurveyUseCaseProvider
import unnamed.ParamsProvider
import unnamed.RetryableResult
import unnamed.StateHolder
import unnamed.SurveyCallback
import unnamed.SurveyCellsLauncher
import unnamed.SurveyPermissionHandler
import unnamed.SurveyRowClickHandler
import unnamed.TrackerHolder

/**
 * Acts as a function from ParamsProvider to the model, so it can be handed wherever such a factory
 * is expected. The model is built from the constructor values alone.
 */
class SurveyOwnerFactory(
    private val zeroDataFactory: DefaultZeroDataFactory,
    private val cellsHandler: SurveyCellsHandler,
    private val viewHolderFactory: AppointmentSurveyCellViewHolderFactory,
    private val adapterBuilder: AppointmentSurveyCellsBuilder,
    private val headerBinder: RetryableResult,
    private val arguments: AppointmentSurveyArguments,
    private val holder: StateHolder,
    private val trackerHolder: TrackerHolder,
    private val navigator: SurveyRowClickHandler,
    private val launcher: SurveyCellsLauncher,
    private val permissionHandler: SurveyPermissionHandler,
    private val provider: GetSurveyUseCaseProvider,
    private val callback: SurveyCallback
) : (ParamsProvider) -> AppointmentSurveyModel {

    /**
     * Arguments are positional, so their order must follow the parameter order of
     * AppointmentSurveyModel. Swapping two of the same type would still compile but miswire the
     * model.
     */
    override fun invoke(params: ParamsProvider): AppointmentSurveyModel =
        AppointmentSurveyModel(
            zeroDataFactory,
            cellsHandler,
            viewHolderFactory,
            adapterBuilder,
            headerBinder,
            arguments,
            holder,
            trackerHolder,
            navigator,
            launcher,
            permissionHandler,
            provider,
            callback
        )
}
