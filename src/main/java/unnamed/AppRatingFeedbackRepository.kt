package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.data.apprating.api.services.AppRatingFeedbackApiService

class AppRatingFeedbackRepository(
    val apiService: AppRatingFeedbackApiService,
    val errorResultMapper: ErrorResultMapper
) : SingleRequestFactory {

    /**
     * Builds the send request; its result passes through the errorResultMapper step first and then
     * through FeedbackResultUnwrapper, in that order.
     */
    override fun requestSingle(message: String, email: String): SingleFlatMap<*, *> {
        val errorDetails = ErrorDetails(message, email)
        val request = apiService.sendAppRatingFeedback(errorDetails)
        val mapper = MappingFunction2(2, errorResultMapper)
        val mapped = SingleMap(request, mapper)
        return SingleFlatMap(mapped, FeedbackResultUnwrapper)
    }
}
