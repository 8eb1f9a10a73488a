package ru.syrivel.lk.referrals.survey.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.referrals.survey.args.ReferralSurveyDialogArguments
import ru.syrivel.lk.referrals.survey.view.ReferralSurveyCellsBuilder
import ru.syrivel.lk.survey.model.SurveyCellsHandler
import unnamed.AppointmentSourceProvider
import unnamed.CommonGetSurveyUseCase
import unnamed.OrderedParams
import unnamed.ReferralSurveyViewModel
import unnamed.StateHolder13

internal class ReferralSurveyViewModelFactory (
    private val arguments: ReferralSurveyDialogArguments,
    private val service: AppointmentSourceProvider,
    private val zeroDataView: DefaultZeroDataFactory,
    private val cellsHandler: SurveyCellsHandler,
    private val surveyHelper: CommonGetSurveyUseCase,
    private val cellsBuilder: ReferralSurveyCellsBuilder,
    private val provider: StateHolder13
) :
    (OrderedParams) -> ReferralSurveyViewModel {
    /**
     * params is ignored. Arguments are positional, so moving trigger into the comment slot (String
     * into String?) would still compile.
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
