/*
 * Builds a DecisionViewModel from the condition and answer ids in StateConditionArguments plus six
 * dependencies supplied through Provider3. Each provider is resolved with get only when invoke
 * runs, not when the factory is constructed. The results are passed by position, so their order
 * must match the DecisionViewModel constructor.
 */
package ru.syrivel.lk.statecontrol.statecondition.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.statecontrol.statecondition.arguments.StateConditionArguments
import unnamed.AppointmentSourceProvider
import unnamed.DecisionViewModel
import unnamed.FormattedDateHolder
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.SendAnswerUseCase
import unnamed.SessionService
import unnamed.ValueFunction
import unnamed.ValueHolder9

internal class DecisionViewModelFactory(

    private val arguments               : StateConditionArguments,
    private val schedulers              : Provider3<AppointmentSourceProvider>,
    private val eventTracker            : Provider3<SessionService>,
    private val getDecisionUseCase      : Provider3<ValueHolder9>,
    private val sendAnswerUseCase       : Provider3<SendAnswerUseCase>,
    private val zeroDataFactory         : Provider3<DefaultZeroDataFactory>,
    private val cellBuilder             : Provider3<FormattedDateHolder>

) : ValueFunction<OrderedParams, DecisionViewModel> {

    /**
     * The params argument is not read, so the view model depends only on the values captured when
     * the factory was built.
     */
    override fun invoke(params: OrderedParams): DecisionViewModel {

        return DecisionViewModel(

                arguments.conditionId,
                arguments.answerId,

                schedulers.get(),
                eventTracker.get(),
                getDecisionUseCase.get(),
                sendAnswerUseCase.get(),
                zeroDataFactory.get(),
                cellBuilder.get()

        )

    }

}
