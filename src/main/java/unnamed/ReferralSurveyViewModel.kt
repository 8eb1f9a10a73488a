package unnamed

import io.reactivex.Single
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.referrals.survey.view.ReferralSurveyCellsBuilder
import ru.syrivel.lk.survey.model.BaseSurveyViewModel
import ru.syrivel.lk.survey.model.SurveyCellsHandler

/**
 * The survey of a referral (the referral detail's survey dialog; ReferralSurveyViewModelFactory builds it): the survey
 * of the referral's trigger, its cells (the questions and the send button), and the answers sent for the referral's id.
 */
class ReferralSurveyViewModel(
    trigger: String,
    referralId: Long,
    schedulers: SchedulerProvider,
    zeroDataFactory: DefaultZeroDataFactory,
    cellsHandler: SurveyCellsHandler,
    private val commonGetSurveyUseCase: CommonGetSurveyUseCase,
    @Suppress("UNUSED_PARAMETER") comment: String?,
    private val cellsBuilder: ReferralSurveyCellsBuilder,
    private val sendReferralSurveyUseCase: SendReferralSurveyUseCase
) : BaseSurveyViewModel(trigger, referralId, schedulers, cellsHandler, zeroDataFactory) {

    init {
        loadCells()
    }

    override fun loadSurvey(surveyKey: String): Single<ApiResult> = commonGetSurveyUseCase.getSurvey(surveyKey)

    override fun sendSurvey(request: SurveyRequest): Single<ItemState> = sendReferralSurveyUseCase.sendSurvey(request)

    @Suppress("UNCHECKED_CAST")
    override fun buildCells(success: ApiResult.Success, updateCells: () -> Unit): List<CellItem> =
        cellsBuilder.buildSurvey(success, updateCells) as List<CellItem>
}
