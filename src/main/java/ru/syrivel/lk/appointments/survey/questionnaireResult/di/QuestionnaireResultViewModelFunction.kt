/*
 * Builds a QuestionnaireResultViewModel from dependencies captured at construction. Each invoke
 * call yields a new view model that shares the same arguments and collaborators.
 */
package ru.syrivel.lk.appointments.survey.questionnaireResult.di

import ru.syrivel.lk.appointments.survey.questionnaireResult.arguments.AppointmentQuestionnaireResultArguments
import ru.syrivel.lk.appointments.survey.questionnaireResult.model.QuestionnaireResultViewModel
import ru.syrivel.lk.appointments.survey.questionnaireResult.view.adapter.builder.AppointmentQuestionnaireResultCellBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

import unnamed.DateTimeLabelFormatter
import unnamed.EventTracker
import unnamed.GetQuestionnaireResultUseCase
import unnamed.OrderedParams
import unnamed.SchedulerProvider

class QuestionnaireResultViewModelFunction(
    private val arguments : AppointmentQuestionnaireResultArguments,
    private val cellBuilder : AppointmentQuestionnaireResultCellBuilder,
    private val resultsRepository : DateTimeLabelFormatter,
    private val zeroDataView : DefaultZeroDataFactory,
    private val analyticsTracker : SchedulerProvider,
    private val resourceProvider : GetQuestionnaireResultUseCase,
    private val viewStateFactory : EventTracker
) : (Any?) -> QuestionnaireResultViewModel {
    
    /**
     * Создает view model экрана результата анкеты
     */
    override fun invoke(params : Any?) : QuestionnaireResultViewModel {
        // Throws ClassCastException when params is not an OrderedParams, null included; the cast
        // value is not used afterwards.
        params as OrderedParams
        // Passes values positionally in declaration order, so reordering either parameter list
        // must be mirrored in the other.
        return QuestionnaireResultViewModel(
            arguments,
            cellBuilder,
            resultsRepository,
            zeroDataView,
            analyticsTracker,
            resourceProvider,
            viewStateFactory
        )
    }
}
