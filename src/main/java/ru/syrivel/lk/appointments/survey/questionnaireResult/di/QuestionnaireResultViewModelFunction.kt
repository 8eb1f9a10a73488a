package ru.syrivel.lk.appointments.survey.questionnaireResult.di

import ru.syrivel.lk.appointments.survey.questionnaireResult.arguments.AppointmentQuestionnaireResultArguments
import ru.syrivel.lk.appointments.survey.questionnaireResult.model.QuestionnaireResultViewModel
import ru.syrivel.lk.appointments.survey.questionnaireResult.view.adapter.builder.AppointmentQuestionnaireResultCellBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

import unnamed.AppointmentSourceProvider
import unnamed.DateTimeLabelFormatter
import unnamed.OrderedParams
import unnamed.ResourceProvider
import unnamed.SessionService
import unnamed.ValueFunction

class QuestionnaireResultViewModelFunction(
    private val arguments : AppointmentQuestionnaireResultArguments,
    private val cellBuilder : AppointmentQuestionnaireResultCellBuilder,
    private val resultsRepository : DateTimeLabelFormatter,
    private val zeroDataView : DefaultZeroDataFactory,
    private val analyticsTracker : AppointmentSourceProvider,
    private val resourceProvider : ResourceProvider,
    private val viewStateFactory : SessionService
) : ValueFunction<Any?, Any?> {
    
    /**
     * Создает view model экрана результата анкеты
     */
    override fun invoke(params : Any?) : Any? {
        // Throws ClassCastException if params is not OrderedParams. Nothing else is taken from
        // params.
        params as OrderedParams
        // Every call builds a new view model from the same injected dependencies. The screen
        // arguments are fixed when this function is constructed.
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
