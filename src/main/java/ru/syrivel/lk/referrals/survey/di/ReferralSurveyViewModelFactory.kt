/*
 * Builds a ReferralSurveyViewModel each time it is invoked and ignores the OrderedParams. It
 * combines the fields of the survey dialog arguments with the injected scheduler, zero-data, cell
 * and use-case dependencies.
 */
package ru.syrivel.lk.referrals.survey.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.referrals.survey.args.ReferralSurveyDialogArguments
import ru.syrivel.lk.referrals.survey.view.ReferralSurveyCellsBuilder
import ru.syrivel.lk.survey.model.SurveyCellsHandler
import unnamed.SchedulerProvider
import unnamed.CommonGetSurveyUseCase
import unnamed.OrderedParams
import unnamed.ReferralSurveyViewModel
import unnamed.SendReferralSurveyUseCase

internal class ReferralSurveyViewModelFactory (
    private val arguments: ReferralSurveyDialogArguments,
    private val service: SchedulerProvider,
    private val zeroDataView: DefaultZeroDataFactory,
    private val cellsHandler: SurveyCellsHandler,
    private val surveyHelper: CommonGetSurveyUseCase,
    private val cellsBuilder: ReferralSurveyCellsBuilder,
    private val provider: SendReferralSurveyUseCase
) :
    (OrderedParams) -> ReferralSurveyViewModel {
    /**
     * Only trigger, referralId and comment come from the arguments. They are passed by position,
     * with comment placed between the survey use case and the cells builder, so this call must
     * follow the view model constructor's parameter order.
     */
    override fun invoke(params: OrderedParams) = ReferralSurveyViewModel(
        arguments.trigger,
        arguments.referralId,
        service,
        zeroDataView,
        cellsHandler,
        surveyHelper,
            arguments.comment,
        cellsBuilder,
        provider
        )
}
