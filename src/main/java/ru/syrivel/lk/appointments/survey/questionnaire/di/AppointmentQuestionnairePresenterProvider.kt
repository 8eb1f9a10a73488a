/*
 * Builds an AppointmentQuestionnairePresenter from nine stored values when called as a
 * one-argument function. The argument it gets is ignored, so every call makes a new presenter from
 * the same inputs.
 */
package ru.syrivel.lk.appointments.survey.questionnaire.di

import kotlin.jvm.internal.Lambda

import ru.syrivel.lk.appointments.survey.questionnaire.arguments.AppointmentQuestionnaireFillArguments
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCellsBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.survey.model.SurveyCellsHandler

import unnamed.AppointmentQuestionnairePresenter
import unnamed.SchedulerProvider
import unnamed.DateTimeLabelFormatter
import unnamed.RetryableResult
import unnamed.SurveyHost
import unnamed.EventTracker

/**
 * Lambda arity 1 matches the (Any?) -> presenter type it implements, so it fits wherever a
 * one-argument presenter factory is expected.
 */
internal class AppointmentQuestionnairePresenterProvider(
    @JvmField val arguments: AppointmentQuestionnaireFillArguments,
    @JvmField val presenterFactory: SchedulerProvider,
    @JvmField val zeroDataHandler: DefaultZeroDataFactory,
    @JvmField val cellsHandler: SurveyCellsHandler,
    @JvmField val adapterBuilder: AppointmentSurveyCellsBuilder,
    @JvmField val itemFactory: RetryableResult,
    @JvmField val router: DateTimeLabelFormatter,
    @JvmField val repository: EventTracker,
    @JvmField val listener: SurveyHost
) : Lambda<AppointmentQuestionnairePresenter>(1), (Any?) -> AppointmentQuestionnairePresenter {

    /**
     * The parameter is unused; the result depends only on the fields.
     */
    override fun invoke(it: Any?): AppointmentQuestionnairePresenter {
        // mainDoctorId is passed on its own and also inside the whole arguments object. The order
        // must follow the presenter constructor's parameter order.
        return AppointmentQuestionnairePresenter(
            presenterFactory,
            zeroDataHandler,
            cellsHandler,
            arguments.mainDoctorId,
            adapterBuilder,
            itemFactory,
            arguments,
            router,
            repository,
            listener
        )
    }
}
