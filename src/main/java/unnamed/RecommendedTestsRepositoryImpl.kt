/*
 * Builds RxJava Single chains for recommended test details. Each chain adapts the raw apiService
 * response with an injected mapper, then flat-maps the result through a mapper object.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFromCallable
import ru.syrivel.lk.data.recommendations.general.api.services.GeneralRecommendationApiService
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType

class RecommendedTestsRepositoryImpl(
    @JvmField val apiService: GeneralRecommendationApiService,
    private val resultMapper: ErrorBodyHolder,
    private val fallbackMapper: GeneralRecommendationTestMapper
) : RecommendedTestsRepository {

    /**
     * The response is adapted by resultMapper, then RecommendationTestMapper supplies the next
     * Single.
     */
    override fun getRecommendedTestDetails(type: GeneralRecommendationTestType) =
        SingleFlatMap(
            SingleMap(apiService.getRecommendedTestDetails(type), resultMapper::adaptResponse),
            RecommendationTestMapper
        )

    override fun getRecommendedTestDetailsFor(
        type: GeneralRecommendationTestType,
        items: ArrayList<SelectedAnswer>
    ) = SingleFlatMap(
        SingleMap(
            SingleFlatMap(SingleFromCallable { SelectedAnswersHolder(items) }) { apiService.sendRecommendedTestAnswers(type, it) },
            fallbackMapper::adaptResponse
        ),
        RecommendationTestResultMapper
    )
}
