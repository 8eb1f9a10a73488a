package unnamed

import io.reactivex.Single

/**
 * Sends the answers of a referral's survey (the referral survey dialog; ReferralSurveyViewModelProvider hands it to
 * the view model): the request goes out under the selected EHR's id over the survey sending, as the other surveys'.
 */
class SendReferralSurveyUseCase(
    private val getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    private val commonSendSurveyUseCase: CommonSendSurveyUseCase
) {
    fun sendSurvey(request: SurveyRequest): Single<ItemState> =
        getSelectedEhrIdUseCase.getSelectedEhrId()
            .flatMap { ehrId -> commonSendSurveyUseCase.sendSurvey(ehrId, request) }
}
