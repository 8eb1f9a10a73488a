package unnamed

import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestResult

class GeneralRecommendationTestMapper(factory: ServiceProxyFactory) : AbstractResponseHandler(factory) {
    /**
     * Any response that is not DataResponse3 makes the cast throw ClassCastException.
     */
    public override fun mapResponse(response: ApiResponse2): GeneralRecommendationTestResult {
        val model = (response as DataResponse3).data
        // Flattens the nested result info and button blocks into one result model.
        return model.run {
            GeneralRecommendationTestResult(
                title = title,
                score = score,
                detailsTitle = resultInfo.title,
                detailsButtonText = resultInfo.buttonText,
                resultButtonSlackId = button.resultButtonSlackId,
                resultButtonText = button.resultButtonText,
                clinicButtonSlackId = button.clinicButtonSlackId,
                clinicButtonText = button.clinicButtonText,
                chatButtonSlackId = button.chatButtonSlackId,
                chatButtonText = button.chatButtonText,
            )
        }
    }
}
