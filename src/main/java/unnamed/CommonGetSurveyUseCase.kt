package unnamed

import io.reactivex.Single

/**
 * Loads the survey shown for a trigger (the survey screens zip it with their own header data).
 */
interface CommonGetSurveyUseCase {
    fun getSurvey(trigger: String): Single<ApiResult>
}
